/*
 * Plain flag holder; AudioPlayer posts one with enabled true once prepared.
 */
package com.zenvevio.lib.play.model;

public class ActionBean {

   public boolean enabled;
}
