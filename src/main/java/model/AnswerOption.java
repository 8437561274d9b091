package model;

import java.util.List;

/**
 * One option of a quick question in chat: the text shown, the answer sent back and its ids.
 */
public class AnswerOption {
    public String content;
    public String answer;
    public List<Integer> ids;
}
