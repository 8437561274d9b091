/*
 * Wrapper that a message page is decoded into; messages is null when absent.
 */
package team;

import java.util.List;

import bean.TeamMsgItem;

/**
 * A page of official team messages.
 */
public class MessageList {
    public List<TeamMsgItem> messages;
}
