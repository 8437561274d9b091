package gift;

public class GiftInfo {
    public int giftId;
    public String giftName;
    public String iconUrl;
    public int price;
    public String description;
    public int count;
    public String effectUrl;
    public int type;
    public String title;
}
