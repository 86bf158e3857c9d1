package unnamed;

public abstract class StandardClassIds {
    public static final NodePath ANY_CLASS_ID = StandardNames.ANY;
}
