// Plain stand-in for the ads SDK's source of a value.
package supply;

public interface ValueSource {
}
