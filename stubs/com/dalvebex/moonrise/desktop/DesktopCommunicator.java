package com.dalvebex.moonrise.desktop;

import com.badlogic.gdx.Gdx;
import com.dalvebex.moonrise.Helper.Communicator;

/**
 * Stand-in for Google Play Games (sign-in and leaderboards) and the phone's share sheet, which a
 * desktop has not got. Sign-in always succeeds, each mode's board keeps only this run's best, and
 * showing a board or sharing writes to the log.
 */
public class DesktopCommunicator implements Communicator {
    private boolean signedIn;
    private int bestEasy, bestHard;

    @Override
    public void saveHighscore(int score, boolean easy) {
        if (easy) bestEasy = Math.max(bestEasy, score);
        else bestHard = Math.max(bestHard, score);
    }

    @Override
    public void showLeaderbooards(boolean easy) {
        Gdx.app.log("Leaderboard", (easy ? "easy" : "hard") + " best: " + (easy ? bestEasy : bestHard));
    }

    @Override
    public void share(int score) {
        Gdx.app.log("Share", "I reached " + score + " rows. Can you climb higher?");
    }

    @Override
    public void signIn() {
        signedIn = true;
    }

    @Override
    public boolean isSignedIn() {
        return signedIn;
    }
}
