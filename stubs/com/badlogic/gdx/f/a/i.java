// Stand-in for libGDX's scene2d Touchable (obfuscated name f.a.i).
package com.badlogic.gdx.f.a;

public enum i {
    /** enabled: the actor and its children can be hit */
    a,
    /** disabled: neither the actor nor its children can be hit */
    b,
    /** childrenOnly: only the children can be hit */
    c
}
