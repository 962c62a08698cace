/*
 * Its one method reads the src bytes and writes its result into the caller-supplied dst array.
 */
package unnamed;

interface BlockTransform {
    void transform(byte[] src, byte[] dst);
}
