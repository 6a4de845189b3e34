// Stand-in for the widget that owns a font callback, with the target its typeface goes to.
package widget;

import text.font.FontCallbackHolder;

public class TypefaceOwner implements FontCallbackHolder.Owner {
    public final TypefaceTarget target;

    public TypefaceOwner(TypefaceTarget target) {
        this.target = target;
    }
}
