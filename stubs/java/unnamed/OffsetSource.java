/*
 * Stand-in for the library's offset source of one side of a text layout: the mapper from an
 * OffsetValue to another (null when offsets pass through).
 */
package unnamed;

public class OffsetSource {
    public Transformer mapper;
}
