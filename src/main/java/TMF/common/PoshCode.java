/*
 * Enum of two constants, UNKNOWN and FACE.
 */
package TMF.common;

public enum PoshCode {
    UNKNOWN, FACE
}
