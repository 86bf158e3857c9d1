/*
 * Declares a final class that adds nothing to what xz0 provides.
 */
package com.selritix.ui.ps2;

import unnamed.xz0;

public final class Ps2FileProvider extends xz0 {}
