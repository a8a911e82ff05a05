/*
 * Filled at launch: un_Ai with the Game, un_StartAd by BaseActivity.init.
 */
package org.cocos2dx.cpp;

/** The static holders that the Java side shares: the running Game and the start ad. */
public class CJni {
	public static Game un_Ai;
	public static StartAd un_StartAd;
}
