/*
 * Connects game code to platform services: leaderboards for each difficulty, score sharing and
 * sign-in.
 */
package com.dalvebex.moonrise.Helper;

public interface Communicator {
	public void saveHighscore(int score, boolean easy);

	public void showLeaderbooards(boolean easy);

	public void share(int score);

	public void signIn();

	public boolean isSignedIn();

}
