/*
 * Draws the emulator's pause screens through a composer passed into every function. PauseMenu uses
 * one remembered selection string to choose between the main pause or controls screen, a per-game
 * settings page, and a header for the MEMORY CARDS and MODS selections. SaveStateMenu shows save
 * or load slots. Both hand their content lambdas to MenuHeader, and MenuButton and ActionButton
 * draw rows with the shared colours. Each composable opens with d0, uses $changed bits to decide
 * whether its body must run, and ends by registering a restart block that holds its arguments.
 * validateSaveFile is the slot-click path: it blocks re-entry through isValidating and starts
 * ValidateSaveLaunch on the remembered scope.
 */
package unnamed;

import java.util.WeakHashMap;

import kr.co.iefriends.pcsx2.NativeApp;

public abstract class PauseMenuKt {

    /**
     * Shared packed colours built by jk2.j; buttons use backgroundColor and switch to pausedColor
     * when selected.
     */
    public static final long backgroundColor = jk2.j(4279252567L);
    public static final long textColor = jk2.j(4293260799L);
    public static final long subtitleColor = jk2.j(4287871958L);
    public static final long accentColor = jk2.j(4278393395L);
    public static final long titleColor = jk2.j(4281455604L);
    public static final long highlightColor = jk2.j(4294951781L);
    public static final long pausedColor = jk2.j(4278746054L);
    public static final int zero = 0;

    /**
     * Draws one full-width button labelled with contentDescription, built from qb2.h, and that
     * same value is handed to the restart block. enabled defaults to true and selected to false
     * when bits 4 and 8 of $defaultMask are set.
     */
    public static final void MenuButton(String contentDescription, tb2 modifier, boolean enabled, boolean selected, x61 onClick, j91 $composer, int $changed, int $defaultMask) {
        $composer.d0(-858042334);
        int $changed2;
        // Each parameter owns a field in $changed; contentDescription uses mask 6 and is only
        // compared when the caller left those bits zero, giving 4 when $composer.f reports true
        // and 2 otherwise.
        if (($changed & 6) == 0) {
            $changed2 = ($composer.f(contentDescription) ? 4 : 2) | $changed;
        } else {
            $changed2 = $changed;
        }
        // The modifier slot (48) is always marked, because the body never reads modifier.
        int $changed3 = $changed2 | 48;
        int enabledDefault = $defaultMask & 4;
        int $dirty;
        // With enabled defaulted, 432 sets both the modifier (48) and enabled (384) slots;
        // otherwise enabled is compared and adds 256 or 128.
        if (enabledDefault != 0) {
            $dirty = $changed2 | 432;
        } else {
            $dirty = $changed3 | ($composer.g(enabled) ? 256 : 128);
        }
        int selectedDefault = $defaultMask & 8;
        if (selectedDefault != 0) {
            $dirty |= 3072;
        } else if (($changed & 3072) == 0) {
            $dirty |= $composer.g(selected) ? 2048 : 1024;
        }
        // onClick's field is mask 24576, contributing 16384 or 8192.
        if (($changed & 24576) == 0) {
            $dirty |= $composer.h(onClick) ? 16384 : 8192;
        }
        tb2 modifier2;
        // 9363 covers bit 0 plus the low bit of every slot; the second argument to S is false only
        // when these equal 9362, e.g. contentDescription 2, modifier 16, enabled 128, selected
        // 1024, onClick 8192 and bit 0 clear. In that case V() runs instead of the body.
        if ($composer.S($dirty & 1, ($dirty & 9363) != 9362)) {
            if (enabledDefault != 0) {
                enabled = true;
            }
            if (selectedDefault != 0) {
                selected = false;
            }
            qb2 companion = qb2.h;
            tb2 modifier3 = ir3.g(ir3.d(companion, 1.0f), 40.0f, 0.0f, 2);
            kf3 shape2 = lf3.a(5.0f);
            gp2 padding = sx.a;
            // Selection only changes the container colour; text stays textColor, and the disabled
            // colours come from backgroundColor and subtitleColor through u40.c with factor 0.5.
            long containerColor = selected ? pausedColor : backgroundColor;
            long disabledContainerColor = u40.c(0.5f, backgroundColor);
            long disabledContentColor = u40.c(0.5f, subtitleColor);
            // (($dirty >> 12) & 14) moves onClick's 8192/16384 bits down to 2/4, k00.b's first
            // slot. $dirty & 896 passes enabled's bits unchanged, because enabled is third in both
            // calls.
            k00.b(onClick, modifier3, enabled, shape2, sx.a(containerColor, textColor, disabledContainerColor, disabledContentColor, $composer, 0), null, null, new gp2(12.0f, 8.0f, 12.0f, 8.0f), fh0.W(277712914, new ButtonLabel(contentDescription, 5), $composer), $composer, (($dirty >> 12) & 14) | 817889280 | ($dirty & 896), 352);
            modifier2 = companion;
        } else {
            $composer.V();
            modifier2 = modifier;
        }
        // A non-null result from t() receives a block capturing the arguments and the caller's
        // original $changed and $defaultMask, so the call can be repeated with the same inputs.
        q83 endRestartGroup = $composer.t();
        if (endRestartGroup != null) {
            endRestartGroup.d = new ButtonRestartBlock(contentDescription, modifier2, enabled, selected, onClick, $changed, $defaultMask);
        }
    }

    /**
     * Lays out a row with an information column on the left (fixed heading, title, divider,
     * subtitle, game name, footer) and a bordered column on the right into which content is
     * placed. When bit 4 of $defaultMask is set, gameName comes from ServiceLocator's
     * GameIdentity, or "" if there is none.
     */
    public static final void MenuHeader(String title, String subtitle, String gameName, u60 content, j91 $composer, int $changed, int $defaultMask) {
        $composer.d0(1991438084);
        int $changed2;
        if (($changed & 6) == 0) {
            $changed2 = ($composer.f(title) ? 4 : 2) | $changed;
        } else {
            $changed2 = $changed;
        }
        if (($changed & 48) == 0) {
            $changed2 |= $composer.f(subtitle) ? 32 : 16;
        }
        String gameName2 = gameName;
        if (($changed & 384) == 0) {
            // A defaulted gameName is recorded as 128 without comparison, because its value is
            // computed further down.
            $changed2 |= ($defaultMask & 4) == 0 ? $composer.f(gameName) ? 256 : 128 : 128;
        }
        if (($changed & 3072) == 0) {
            $changed2 |= $composer.h(content) ? 2048 : 1024;
        }
        // 1171 is bit 0 plus the low bits of the four slots; 1170 = 2+16+128+1024 means every slot
        // carries its lower code and bit 0 is clear.
        if ($composer.S($changed2 & 1, ($changed2 & 1171) != 1170)) {
            $composer.X();
            // Defaults are resolved when bit 0 of $changed is clear or B() is true; otherwise V()
            // runs, only the flag cleanup happens, and gameName2 stays as passed.
            if (($changed & 1) == 0 || $composer.B()) {
                if (($defaultMask & 4) != 0) {
                    GameIdentity identity = (GameIdentity) ServiceLocator.get(EmulatorApplication.Companion);
                    gameName2 = identity != null ? identity.name : null;
                    if (gameName2 == null) {
                        gameName2 = "";
                    }
                    // -897 is ~896, which clears gameName's flag bits (128, 256, 512) so the
                    // computed name is passed on without the caller's flags.
                    $changed2 &= -897;
                }
            } else {
                $composer.V();
                if (($defaultMask & 4) != 0) {
                    $changed2 &= -897;
                }
            }
            $composer.q();
            m01 fillSize = ir3.c;
            u40[] colorArr = new u40[2];
            long accentColor2 = accentColor;
            colorArr[0] = new u40(accentColor2);
            long gradientEndColor = jk2.j(4278600043L);
            colorArr[1] = new u40(gradientEndColor);
            // The row background combines accentColor and gradientEndColor through q72.T and
            // nf2.K0.
            tb2 boxOf = vk1.q(fillSize, nf2.K0(q72.T(colorArr)));
            WeakHashMap insetsCache = mm4.w;
            tb2 paddedBox = au.S(uk1.K(boxOf, f93.e($composer).l), 24.0f, 14.0f);
            // All three nodes below follow one order: read the key hash and local scope, build the
            // modifier, open with f0, then pass constructor to k when S is set or call o0, then
            // set the policy, locals, key hash, init and modifier.
            sf3 measurePolicy = rf3.a(new en(24.0f, new h(3)), lx.t, $composer, 6);
            int currentInt = Long.hashCode($composer.T);
            bt2 currentCompositionLocalScope = $composer.l();
            tb2 boxOf2 = jk2.b0($composer, paddedBox);
            t80 constructor = x70.b;
            $composer.f0();
            if ($composer.S) {
                $composer.k(constructor);
            } else {
                $composer.o0();
            }
            td setMeasurePolicy = x70.f;
            pv3.A(setMeasurePolicy, $composer, measurePolicy);
            td setCompositionLocals = x70.e;
            pv3.A(setCompositionLocals, $composer, currentCompositionLocalScope);
            Integer num = currentInt;
            td setCompositeKeyHash = x70.g;
            pv3.A(setCompositeKeyHash, $composer, num);
            l8 initNode = x70.h;
            pv3.y($composer, initNode);
            td setModifier = x70.d;
            pv3.A(setModifier, $composer, boxOf2);
            // The left column is sized through tf3.a(0.85f) and the right one through
            // tf3.a(1.25f).
            tb2 modifier = fh0.Z(ir3.b(tf3.a(0.85f), 1.0f), fh0.Y(0, $composer, 1), true);
            yg2 verticalArrangement = k00.e;
            us horizontalAlignment = lx.v;
            m50 measurePolicy2 = k50.a(verticalArrangement, horizontalAlignment, $composer, 6);
            int currentInt2 = Long.hashCode($composer.T);
            bt2 currentCompositionLocalScope2 = $composer.l();
            tb2 boxOf3 = jk2.b0($composer, modifier);
            $composer.f0();
            if ($composer.S) {
                $composer.k(constructor);
            } else {
                $composer.o0();
            }
            pv3.A(setMeasurePolicy, $composer, measurePolicy2);
            pv3.A(setCompositionLocals, $composer, currentCompositionLocalScope2);
            // oa0.p takes over the key-hash and init steps that the outer node ran separately with
            // pv3.A and pv3.y.
            oa0.p(currentInt2, $composer, setCompositeKeyHash, $composer, initNode);
            pv3.A(setModifier, $composer, boxOf3);
            long titleSize = fx3.f(15);
            n51 titleWeight = n51.n;
            long titleColor2 = titleColor;
            // The fixed heading passes constant flags; only title, subtitle and gameName forward
            // their own $changed bits.
            g44.b("PERSONA 3 FES", null, titleColor2, titleSize, titleWeight, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 1597830, 0, 262058);
            qb2 companion = qb2.h;
            zh0.g($composer, ir3.f(companion, 10.0f));
            long headerSize = fx3.f(32);
            n51 headerWeight = n51.p;
            // ($changed2 & 14) forwards title's bits as g44.b's first slot.
            g44.b(title, null, textColor, headerSize, headerWeight, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, ($changed2 & 14) | 1597824, 0, 262058);
            zh0.g($composer, ir3.f(companion, 10.0f));
            eg0.a(null, 0.0f, titleColor2, $composer, 384);
            zh0.g($composer, ir3.f(companion, 12.0f));
            long subtitleSize = fx3.f(13);
            long subtitleColor2 = subtitleColor;
            // Shifting by 3 moves subtitle's 16/32 bits to 2/4; the next line shifts gameName's
            // 128/256 bits by 6 into the same slot.
            g44.b(subtitle, null, subtitleColor2, subtitleSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, (($changed2 >> 3) & 14) | 24960, 0, 262122);
            g44.b(gameName2, null, titleColor2, fx3.f(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, (($changed2 >> 6) & 14) | 24960, 0, 262122);
            zh0.g($composer, ir3.f(companion, 18.0f));
            g44.b("ANDROID PORT // 0.1.1", null, subtitleColor2, fx3.f(10), null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 24966, 0, 262122);
            // Each p(true) closes one node opened with f0: this one closes the left column, and
            // the two at the end close the right column and then the outer row.
            $composer.p(true);
            tb2 modifier2 = fh0.Z(au.R(vk1.r(fh0.x(ir3.b(tf3.a(1.25f), 1.0f), 1.0f, u40.c(0.35f, titleColor2), lf3.a(8.0f)), u40.c(0.7f, accentColor2), lf3.a(8.0f)), 12.0f), fh0.Y(0, $composer, 1), true);
            en spacing = new en(6.0f, new h(3));
            // contentFlags keeps only content's 1024/2048 bits; shifting by 6 turns them into
            // 16/32, the slot after the n50.a receiver, and 6 fills the receiver's own slot.
            int contentFlags = ($changed2 & 7168) | 48;
            m50 measurePolicy3 = k50.a(spacing, horizontalAlignment, $composer, 6);
            int currentInt3 = Long.hashCode($composer.T);
            bt2 currentCompositionLocalScope3 = $composer.l();
            tb2 boxOf4 = jk2.b0($composer, modifier2);
            $composer.f0();
            if ($composer.S) {
                $composer.k(constructor);
            } else {
                $composer.o0();
            }
            pv3.A(setMeasurePolicy, $composer, measurePolicy3);
            pv3.A(setCompositionLocals, $composer, currentCompositionLocalScope3);
            oa0.p(currentInt3, $composer, setCompositeKeyHash, $composer, initNode);
            pv3.A(setModifier, $composer, boxOf4);
            Integer contentChanged = ((contentFlags >> 6) & 112) | 6;
            content.o(n50.a, $composer, contentChanged);
            $composer.p(true);
            $composer.p(true);
        } else {
            $composer.V();
        }
        q83 endRestartGroup = $composer.t();
        if (endRestartGroup != null) {
            endRestartGroup.d = new MenuHeaderUpdate(title, subtitle, gameName2, content, $changed, $defaultMask);
        }
    }

    /**
     * Keeps the pause state in five remembered holders: the selected menu string (null at first),
     * three Booleans starting false, and a string starting empty. While the emulator is PAUSED and
     * a menu is selected, it shows that page and returns early; otherwise it shows the main header
     * titled CONTROLS or GAME PAUSED.
     */
    public static final void PauseMenu(j91 $composer, int $changed) {
        $composer.d0(-1561583151);
        // With no parameters, any nonzero $changed makes the body run.
        if ($composer.S($changed & 1, $changed != 0)) {
            // Each P()/l0 pair caches an object across passes. P() yields e80.a on the first pass,
            // so the holder is created once and reused later in the same order; reordering these
            // blocks would mix up the holders.
            Object rememberedValue = $composer.P();
            nf2 composerEmptyState = e80.a;
            String gameName = null;
            if (rememberedValue == composerEmptyState) {
                rememberedValue = ug0.E(null);
                $composer.l0(rememberedValue);
            }
            qe2 lazyHolder = (qe2) rememberedValue;
            Object rememberedValue2 = $composer.P();
            if (rememberedValue2 == composerEmptyState) {
                rememberedValue2 = ug0.E(Boolean.FALSE);
                $composer.l0(rememberedValue2);
            }
            qe2 lazyHolder2 = (qe2) rememberedValue2;
            Object rememberedValue3 = $composer.P();
            if (rememberedValue3 == composerEmptyState) {
                rememberedValue3 = ug0.E(Boolean.FALSE);
                $composer.l0(rememberedValue3);
            }
            qe2 lazyHolder3 = (qe2) rememberedValue3;
            Object rememberedValue4 = $composer.P();
            if (rememberedValue4 == composerEmptyState) {
                rememberedValue4 = ug0.E(Boolean.FALSE);
                $composer.l0(rememberedValue4);
            }
            qe2 lazyHolder4 = (qe2) rememberedValue4;
            Object rememberedValue5 = $composer.P();
            Object emptyCrc = "";
            if (rememberedValue5 == composerEmptyState) {
                rememberedValue5 = ug0.E("");
                $composer.l0(rememberedValue5);
            }
            qe2 lazyHolder5 = (qe2) rememberedValue5;
            EmulatorRunState state = (EmulatorRunState) EmulatorApplication.eState.getValue();
            // The effect object is rebuilt whenever the run state's ordinal changes, and au.g
            // receives it together with the state.
            boolean changedInstance = $composer.d(state.ordinal());
            Object rememberedValue6 = $composer.P();
            if (changedInstance || rememberedValue6 == composerEmptyState) {
                rememberedValue6 = new EmulatorStateEffect(state, null, 6);
                $composer.l0(rememberedValue6);
            }
            au.g((m71) rememberedValue6, $composer, state);
            String selectedMenu = (String) lazyHolder.getValue();
            // Both conditions are needed: a selection made while the emulator is not PAUSED falls
            // through to the main screen.
            if (selectedMenu != null && state == EmulatorRunState.PAUSED) {
                $composer.b0(1963034134);
                GameIdentity identity = (GameIdentity) ServiceLocator.get(EmulatorApplication.Companion);
                if (identity != null) {
                    gameName = identity.name;
                }
                if (gameName == null) {
                    gameName = "";
                }
                // A null CRC becomes "", and any throwable from the native query is wrapped in wd3
                // and replaced with "" below.
                Object crcResult;
                try {
                    crcResult = NativeApp.getGameCRC();
                    if (crcResult == null) {
                        crcResult = "";
                    }
                } catch (Throwable th) {
                    crcResult = new wd3(th);
                }
                String gameCRC = (String) (!(crcResult instanceof wd3) ? crcResult : emptyCrc);
                // MEMORY CARDS and MODS get only a header with SettingsRowContent. Every other
                // selection goes to the settings page when ex3.P(gameName) is false, or to a
                // header reporting unavailable identity when it is true.
                if (!selectedMenu.equals("MEMORY CARDS") && !selectedMenu.equals("MODS")) {
                    if (!ex3.P(gameName)) {
                        $composer.b0(1965337806);
                        Object rememberedValue8 = $composer.P();
                        if (rememberedValue8 == composerEmptyState) {
                            rememberedValue8 = new HolderAction(lazyHolder, 26);
                            $composer.l0(rememberedValue8);
                        }
                        x61 action = (x61) rememberedValue8;
                        // PauseAction mode 3 captures selectedMenu, so it is rebuilt when the
                        // string changes; the other two callbacks capture only the holder and are
                        // created once.
                        boolean changedInstance2 = $composer.f(selectedMenu);
                        Object rememberedValue9 = $composer.P();
                        if (changedInstance2 || rememberedValue9 == composerEmptyState) {
                            rememberedValue9 = new PauseAction(selectedMenu, lazyHolder, 3);
                            $composer.l0(rememberedValue9);
                        }
                        x61 action2 = (x61) rememberedValue9;
                        Object rememberedValue10 = $composer.P();
                        if (rememberedValue10 == composerEmptyState) {
                            rememberedValue10 = new ValueChangeLambda(lazyHolder, 1);
                            $composer.l0(rememberedValue10);
                        }
                        SettingsPageKt.drawSettingsPage(gameName, gameCRC, selectedMenu, action, action2, true, (i71) rememberedValue10, $composer, 1772544, 0);
                        $composer.p(false);
                    } else {
                        $composer.b0(1965880895);
                        Object rememberedValue11 = $composer.P();
                        if (rememberedValue11 == composerEmptyState) {
                            rememberedValue11 = new HolderAction(lazyHolder, 14);
                            $composer.l0(rememberedValue11);
                        }
                        // Each page registers a vk1.a(true, …) callback built from the selection
                        // holder before drawing its header.
                        vk1.a(true, (x61) rememberedValue11, $composer, 54, 0);
                        MenuHeader("SETTINGS", "Game identity unavailable", null, fh0.W(-1509342059, new SettingsContent(lazyHolder, 6), $composer), $composer, 3126, 4);
                        $composer.p(false);
                    }
                } else {
                    $composer.b0(1963309476);
                    Object rememberedValue12 = $composer.P();
                    if (rememberedValue12 == composerEmptyState) {
                        rememberedValue12 = new HolderAction(lazyHolder, 25);
                        $composer.l0(rememberedValue12);
                    }
                    vk1.a(true, (x61) rememberedValue12, $composer, 54, 0);
                    SettingsRowContent settingsRowContent = new SettingsRowContent(selectedMenu, lazyHolder, 1);
                    MenuHeader(selectedMenu, "Game session settings", null, fh0.W(-1983181940, settingsRowContent, $composer), $composer, 3120, 4);
                    $composer.p(false);
                }
                // The page path closes its group, registers PauseMenuUpdate with 15 itself, and
                // returns, so the main-screen code and its restart block with 16 are never
                // reached.
                $composer.p(false);
                q83 endRestartGroup = $composer.t();
                if (endRestartGroup != null) {
                    endRestartGroup.d = new PauseMenuUpdate($changed, 15);
                }
                return;
            }
            $composer.b0(1955908753);
            $composer.p(false);
            Object rememberedValue7 = $composer.P();
            if (rememberedValue7 == composerEmptyState) {
                // ControlsContent captures the three Boolean holders and is created only once.
                rememberedValue7 = new ControlsContent(lazyHolder4, lazyHolder3, lazyHolder2, 0);
                $composer.l0(rememberedValue7);
            }
            vk1.a(true, (x61) rememberedValue7, $composer, 54, 0);
            // lazyHolder2 only picks the header text; the content lambda receives the same holder.
            boolean isControlsMode = ((Boolean) lazyHolder2.getValue()).booleanValue();
            String header = isControlsMode ? "CONTROLS" : "GAME PAUSED";
            // GameControlsContent is not remembered, so a new one is built on every pass with the
            // current state and all five holders.
            GameControlsContent gameControlsContent = new GameControlsContent(state, lazyHolder4, lazyHolder3, lazyHolder2, lazyHolder, lazyHolder5, 1);
            MenuHeader(header, "Persona game control system", null, fh0.W(-1908536170, gameControlsContent, $composer), $composer, 3120, 4);
        } else {
            $composer.V();
        }
        q83 endRestartGroup = $composer.t();
        if (endRestartGroup != null) {
            endRestartGroup.d = new PauseMenuUpdate($changed, 16);
        }
    }

    /**
     * Draws the same button as MenuButton, but the label is the caller's content and the caller's
     * modifier is used, defaulting to qb2.h when bit 2 of $defaultMask is set. enabled has no
     * default; selected defaults to false.
     */
    public static final void ActionButton(x61 onClick, tb2 modifier, boolean enabled, boolean selected, u60 content, j91 $composer, int $changed, int $defaultMask) {
        $composer.d0(759376902);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = ($composer.h(onClick) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        int modifierDefault = $defaultMask & 2;
        tb2 modifier2 = modifier;
        if (modifierDefault != 0) {
            $dirty |= 48;
        } else if (($changed & 48) == 0) {
            $dirty |= $composer.f(modifier) ? 32 : 16;
        }
        // enabled is compared even when the caller already set its bits, so its field always comes
        // from g.
        int $dirty2 = $dirty | ($composer.g(enabled) ? 256 : 128);
        int selectedDefault = $defaultMask & 8;
        if (selectedDefault != 0) {
            $dirty2 |= 3072;
        } else if (($changed & 3072) == 0) {
            $dirty2 |= $composer.g(selected) ? 2048 : 1024;
        }
        if ($composer.S($dirty2 & 1, ($dirty2 & 9363) != 9362)) {
            if (modifierDefault != 0) {
                modifier2 = qb2.h;
            }
            if (selectedDefault != 0) {
                selected = false;
            }
            tb2 modifier6 = ir3.g(ir3.d(modifier2, 1.0f), 40.0f, 0.0f, 2);
            kf3 shape = lf3.a(5.0f);
            gp2 defaultPadding = sx.a;
            long containerColor = selected ? pausedColor : backgroundColor;
            long disabledContainerColor = u40.c(0.5f, backgroundColor);
            long disabledContentColor = u40.c(0.5f, subtitleColor);
            // onClick is this function's first parameter, so ($dirty2 & 14) passes its bits
            // straight to k00.b's first slot.
            k00.b(onClick, modifier6, enabled, shape, sx.a(containerColor, textColor, disabledContainerColor, disabledContentColor, $composer, 0), null, null, new gp2(12.0f, 8.0f, 12.0f, 8.0f), fh0.W(1715425270, new OwnerLambda(7, content), $composer), $composer, ($dirty2 & 14) | 817889280 | ($dirty2 & 896), 352);
        } else {
            $composer.V();
        }
        q83 endRestartGroup = $composer.t();
        if (endRestartGroup != null) {
            endRestartGroup.d = new ButtonRestartBlock(onClick, modifier2, enabled, selected, content, $changed, $defaultMask);
        }
    }

    /**
     * Shows the save or load slots for isSaveMode, keeping a scope from au.D, a Boolean holder, a
     * string holder and three null holders across passes. isPaused is read from eState on every
     * pass; StateLoadEffect is rebuilt when it changes and runs through au.h with isSaveMode and
     * isPaused. The close callback and SaveSlotsContent share the same holders.
     */
    public static final void SaveStateMenu(boolean isSaveMode, x61 onClose, j91 $composer, int $changed) {
        $composer.d0(1643274797);
        // Its parameters are never compared here; mask 19 checks bit 0 and the low bits of
        // isSaveMode (2) and onClose (16), so the caller's bits alone decide skipping.
        if ($composer.S($changed & 1, ($changed & 19) != 18)) {
            Object rememberedValue = $composer.P();
            nf2 composerEmptyState = e80.a;
            if (rememberedValue == composerEmptyState) {
                rememberedValue = au.D($composer);
                $composer.l0(rememberedValue);
            }
            ye0 scope = (ye0) rememberedValue;
            Object rememberedValue2 = $composer.P();
            if (rememberedValue2 == composerEmptyState) {
                rememberedValue2 = ug0.E(Boolean.FALSE);
                $composer.l0(rememberedValue2);
            }
            qe2 lazyHolder = (qe2) rememberedValue2;
            Object rememberedValue3 = $composer.P();
            if (rememberedValue3 == composerEmptyState) {
                rememberedValue3 = ug0.E("");
                $composer.l0(rememberedValue3);
            }
            qe2 lazyHolder2 = (qe2) rememberedValue3;
            Object rememberedValue4 = $composer.P();
            if (rememberedValue4 == composerEmptyState) {
                rememberedValue4 = ug0.E(null);
                $composer.l0(rememberedValue4);
            }
            qe2 lazyHolder3 = (qe2) rememberedValue4;
            Object rememberedValue5 = $composer.P();
            if (rememberedValue5 == composerEmptyState) {
                rememberedValue5 = ug0.E(null);
                $composer.l0(rememberedValue5);
            }
            qe2 lazyHolder4 = (qe2) rememberedValue5;
            Object rememberedValue6 = $composer.P();
            if (rememberedValue6 == composerEmptyState) {
                rememberedValue6 = ug0.E(null);
                $composer.l0(rememberedValue6);
            }
            qe2 lazyHolder5 = (qe2) rememberedValue6;
            boolean isPaused = EmulatorApplication.eState.getValue() == EmulatorRunState.PAUSED;
            Boolean saveModeKey = isSaveMode;
            Boolean pausedKey = isPaused;
            boolean changedInstance = $composer.g(isPaused);
            Object rememberedValue7 = $composer.P();
            if (changedInstance || rememberedValue7 == composerEmptyState) {
                rememberedValue7 = new StateLoadEffect(isPaused, lazyHolder5, null, 2);
                $composer.l0(rememberedValue7);
            }
            au.h(saveModeKey, pausedKey, (m71) rememberedValue7, $composer);
            Object rememberedValue8 = $composer.P();
            // StatefulTask is built only on the first pass, capturing that pass's onClose along
            // with three holders.
            if (rememberedValue8 == composerEmptyState) {
                StatefulTask closeTask = new StatefulTask(onClose, lazyHolder, lazyHolder4, lazyHolder3, 6);
                $composer.l0(closeTask);
                rememberedValue8 = closeTask;
            }
            vk1.a(true, (x61) rememberedValue8, $composer, 6, 0);
            String title = isSaveMode ? "SAVE STATE" : "LOAD STATE";
            MenuHeader(title, "Persona 3 FES // Memory system", null, fh0.W(-1736560824, new SaveSlotsContent(isPaused, isSaveMode, scope, onClose, lazyHolder5, lazyHolder, lazyHolder2, lazyHolder3, lazyHolder4), $composer), $composer, 3120, 4);
        } else {
            $composer.V();
        }
        q83 endRestartGroup = $composer.t();
        if (endRestartGroup != null) {
            endRestartGroup.d = new SaveStateUpdate(isSaveMode, onClose, $changed, 2);
        }
    }

    /**
     * Starts validating targetSlot unless a validation is already running or isLoad is false. For
     * a load while not paused, a slot without a metadata file is only stored in pendingConfirm and
     * nothing is launched. Otherwise pendingConfirm is cleared, isValidating is set, the error and
     * message are reset, and ValidateSaveLaunch runs on scope.
     */
    public static final void validateSaveFile(int targetSlot, ye0 scope, x61 onClose, qe2 isValidating, qe2 pendingConfirm, qe2 validationError, qe2 validationMessage, boolean isLoad, boolean isSaveMode, boolean isPaused) {
        if (((Boolean) isValidating.getValue()).booleanValue() || !isLoad) {
            return;
        }
        // The file check applies only to loading while not paused; saving, or loading while
        // paused, goes straight to the launch.
        if (!isSaveMode && !isPaused) {
            Object exists;
            try {
                exists = SaveStateManager.getMetadataFile(SaveStateManager.getSaveSlotFile(targetSlot)).isFile();
            } catch (Throwable th) {
                exists = new wd3(th);
            }
            // A throwable from the lookup counts as a missing file; e.g. targetSlot 3 without
            // metadata leaves pendingConfirm at 3 and returns.
            if (!((Boolean) (exists instanceof wd3 ? Boolean.FALSE : exists)).booleanValue()) {
                pendingConfirm.setValue(Integer.valueOf(targetSlot));
                return;
            }
        }
        pendingConfirm.setValue(null);
        // isValidating is set before the launch, so a second call during validation returns at the
        // first check.
        isValidating.setValue(Boolean.TRUE);
        validationError.setValue(null);
        validationMessage.setValue("");
        jk2.Y(scope, null, new ValidateSaveLaunch(isSaveMode, targetSlot, onClose, isPaused, isValidating, validationMessage, null), 3);
    }
}
