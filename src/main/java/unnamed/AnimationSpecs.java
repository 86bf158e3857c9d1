/*
 * Holds shared spring specs and builds enter and exit transitions: size changes anchored to the
 * edge that matches a horizontal alignment, and fades.
 */
package unnamed;

import java.util.Map;

public abstract class AnimationSpecs {
    public static final SpringSpec floatSpring;
    public static final SpringSpec offsetSpring;
    public static final SpringSpec intOffsetSpring;

    static {
        // floatSpring uses the same arguments that floatSpec and floatSpecSy use when they build a
        // new spring.
        floatSpring = EmptyIterables.spring(0.0F, 400.0F, null, 5);
        EmptyIterables.spring(0.0F, 400.0F, null, 5);
        Map thresholds = VisibilityThresholds.byConverter;
        // The offset and int-offset springs differ from floatSpring only in their threshold object
        // and final argument.
        offsetSpring = EmptyIterables.spring(0.0F, 400.0F, new OffsetThreshold(4294967297L), 1);
        intOffsetSpring = EmptyIterables.spring(0.0F, 400.0F, new SizeThreshold(4294967297L), 1);
    }

    public static EnterSpec alignmentEnter(SpringSpec spring, HorizontalAlignment alignment) {
        BoxAlignment target;
        // Start maps to centerStart, end maps to centerEnd, and any other alignment, such as
        // center, maps to center; alignmentExit repeats this mapping.
        if (alignment.equals(GameProfileRepository.start)) {
            target = GameProfileRepository.centerStart;
        } else if (alignment.equals(GameProfileRepository.end)) {
            target = GameProfileRepository.centerEnd;
        } else {
            target = GameProfileRepository.center;
        }
        SizeFunction initialSize = new SizeFunction(1, 15);
        // Only the size-change part of TransitionParts is filled; the other parts stay null.
        return new EnterSpec(new TransitionParts(null, new ChangeSizeSpec(target, initialSize, spring), null, 123));
    }

    public static ExitSpec alignmentExit(SpringSpec spring, HorizontalAlignment alignment) {
        BoxAlignment target;
        if (alignment.equals(GameProfileRepository.start)) {
            target = GameProfileRepository.centerStart;
        } else if (alignment.equals(GameProfileRepository.end)) {
            target = GameProfileRepository.centerEnd;
        } else {
            target = GameProfileRepository.center;
        }
        SizeFunction targetSize = new SizeFunction(1, 16);
        return new ExitSpec(new TransitionParts(null, new ChangeSizeSpec(target, targetSize, spring), null, 123));
    }

    public static EnterSpec floatSpec(SpringSpec spring, int mask) {
        SpringSpec chosen;
        // When bit 0 of mask is set, the spring argument is ignored and a new spring is built with
        // the default arguments; mask 0 uses the given spring.
        if ((mask & 1) != 0) {
            chosen = EmptyIterables.spring(0.0F, 400.0F, null, 5);
        } else {
            chosen = spring;
        }
        return new EnterSpec(new TransitionParts(new FadeSpec(chosen), null, null, 126));
    }

    public static ExitSpec floatSpecSy(SpringSpec spring, int mask) {
        SpringSpec chosen;
        if ((mask & 1) != 0) {
            chosen = EmptyIterables.spring(0.0F, 400.0F, null, 5);
        } else {
            chosen = spring;
        }
        return new ExitSpec(new TransitionParts(new FadeSpec(chosen), null, null, 126));
    }
}
