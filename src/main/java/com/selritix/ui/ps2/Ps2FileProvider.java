/*
 * Declares a final class that adds nothing to what FileProvider provides.
 */
package com.selritix.ui.ps2;

import androidx.core.content.FileProvider;

public final class Ps2FileProvider extends FileProvider {}
