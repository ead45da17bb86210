/*
 * Event carrying two vertical positions, a top and a bottom y value, both fixed at construction
 * and exposed only through getters.
 */
package net.obrino.jiraconnectandroid.jiraconnect.events;

/**
 * This event notifies the vertical auto-scroll of the plan board.
 */

public class PlanBoardAutoScrollEvent {

    private int positionTopY;

    private int positionBottomY;

    public PlanBoardAutoScrollEvent(int positionTopY, int positionBottomY) {
        this.positionTopY = positionTopY;
        this.positionBottomY = positionBottomY;
    }

    public int getPositionTopY() {
        return positionTopY;
    }

    public int getPositionBottomY() {
        return positionBottomY;
    }
}
