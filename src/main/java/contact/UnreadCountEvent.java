/*
 * A plain serializable holder with public fields and no behaviour. Being Serializable lets it be
 * put in an Intent or Bundle as an extra.
 */
package contact;

import java.io.Serializable;

/**
 * The peer of an outgoing call, handed to the call screen: its account, the name to show, and the
 * ids sent with the invitation. raccId and remark are optional; the screens fall back to accountId
 * and nickname.
 */
public class UnreadCountEvent implements Serializable {
    public String accountId;
    public String nickname;
    public String raccId;
    public String remark;
    public int extra;
    public String intro;
    public String bio;
    public String uuid;
}
