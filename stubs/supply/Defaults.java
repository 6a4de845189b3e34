// Plain stand-in for the ads SDK's defaults.
package supply;

public class Defaults {
}
