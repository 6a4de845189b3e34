/*
 * One-method supplier whose token type is left open as Object.
 */
package app.token;

/**
 * Gives the primary token.
 */
public interface PrimaryTokenSource {
    Object getToken();
}
