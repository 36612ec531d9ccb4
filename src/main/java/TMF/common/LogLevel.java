/*
 * Log severities; Logger prints the constant's name in brackets.
 */
package TMF.common;

public enum LogLevel {
    DEBUG, INFO, WARNING, ERROR
}
