/*
 * Holds the app's JPush message permission name as a string constant.
 */
package com.seltenix.template;

public final class Manifest {

    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.daaluugame.dunk.permission.JPUSH_MESSAGE";
    }
}
