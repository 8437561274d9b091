/*
 * Plain data holder with public fields; ids stays null and the strings stay unset until they are
 * filled in.
 */
package entity;

import java.util.List;

/**
 * An answer option of a question message: the text shown, and the answer and ids sent back.
 */
public class AnswerItem {
    public String content;
    public String answer;
    public List<Integer> ids;
}
