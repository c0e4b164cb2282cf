/*
 * Stand-in for the cocos2d-x engine's web view helper. The game opens no web views here,
 * so the back key never hides one.
 */
package org.cocos2dx.lib;

public class Cocos2dxWebViewHelper {

    public static boolean isSetWeviewHiddenSuccess() {
        return false;
    }
}
