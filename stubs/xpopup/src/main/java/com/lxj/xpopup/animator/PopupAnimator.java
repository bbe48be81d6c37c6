// Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: only the members this app calls.
package com.lxj.xpopup.animator;

/** Popups here show and hide without animation; the app only names this type in overrides. */
public class PopupAnimator {
}
