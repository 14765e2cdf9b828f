package com.talmeza.sentencemaster.sm.enums;

/**
 * The play state change asked of ServicePlayConversation: SWITCH turns playing into paused and
 * paused into playing.
 */
public enum SET_STATE {
    /**
     * The only value, so a request cannot ask for playing or paused outright, only for a toggle.
     */
    SWITCH
}
