/*
 * One-method supplier whose token type is left open as Object.
 */
package app.token;

/**
 * Gives the secondary token.
 */
public interface SecondaryTokenSource {
    Object getToken();
}
