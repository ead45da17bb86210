package net.obrino.jiraconnectandroid.jiraconnect.events;

/**
 * This event notifies the horizontal auto-scroll of the work board.
 */

public class WorkBoardAutoScrollEvent {

    private int positionX;

    /**
     * Only the horizontal position is carried; there is no vertical coordinate.
     */
    public WorkBoardAutoScrollEvent(int positionX) {
        this.positionX = positionX;
    }

    public int getPositionX() {
        return positionX;
    }
}
