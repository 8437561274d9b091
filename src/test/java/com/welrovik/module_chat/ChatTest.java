/*
 * Robolectric tests drive the one-to-one chat screen against the peer account AVA. Each test signs
 * a user in through AppTestSupport with a chosen VIP flag and diamond balance, taps the screen's
 * views, and then checks AVA's recent contacts, the message adapter, the backend stub's state and
 * which screens started. Incoming messages are set up before the chat opens by sending them from
 * AVA's account with NIMClient.as(AVA) to the current account, so they are already in the list
 * when the screen starts. Tests call AppTestSupport.settle() after actions whose results they read
 * next. Static helpers at the end answer permission requests, send a gift from the gift dialog and
 * dispatch single touch events.
 */
package com.welrovik.module_chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.welrovik.module_base.AppTestSupport;
import com.welrovik.module_chat.activity.SocialContactActivity;
import com.welrovik.module_chat.activity.SocialSettingActivity;
import com.welrovik.module_common.dialog.CommonDialogFragment;
import com.welrovik.module_common.utils.image_browser.MyImageViewerDialogFragment;
import com.welrovik.module_chat.activity.ChatVideoPlayerActivity;
import com.welrovik.module_chat.activity.MapActivity;
import com.welrovik.module_user.ReportTest;
import com.welrovik.module_user.activity.DiamondActivity;
import com.welrovik.module_user.activity.ReportActivity;
import com.welrovik.module_user.activity.VipActivity;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import app.core.SessionManager;
import app.media.AudioPlayerManager;
import backend.BackendServer;
import chat.attachment.GiftAttachment;
import chat.attachment.AnswerAttachment;
import chat.attachment.GiftListAttachment;
import chat.attachment.LocationAttachment;
import chat.attachment.QuestionAttachment;
import entity.AnswerItem;
import chat.attachment.PictureScoreAttachment;
import chat.attachment.PrivatePhotoAttachment;
import model.MessageEvent;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import res.R;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * Peer IM account the chats open with; the backend stub's block list and reports name the same
     * peer as "u1001", as the assertions near the end show.
     */
    static final String AVA = "im_u1001";

    /**
     * Signs in "amy" with the given VIP flag and diamond balance, starts the chat with AVA from
     * the returned screen, and hands back the next started activity, typed by the generic return.
     */
    static SocialContactActivity openChat(boolean vip, int diamonds) {
        android.app.Activity main = AppTestSupport.signIn("amy", "secret1", vip, diamonds);
        SocialContactActivity.startWithUserId(main, AVA);
        return AppTestSupport.next();
    }

    /**
     * Reads recent contacts from AVA's account, so index 0 is the latest message that reached the
     * peer; an empty list means nothing arrived.
     */
    static List<RecentContact> avaInbox() {
        return NIMClient.as(AVA).getService(MsgService.class).queryRecentContactsBlock();
    }

    @Test
    public void aTextSentReachesThePeer() {
        SocialContactActivity chat = openChat(true, 0);
        chat.binding.etInput.setText("Hi Ava ");
        // Index 7 is the length of "Hi Ava ", so the cursor sits at the end and the emoji picked
        // below lands after the trailing space, which gives the text the first assertion expects.
        chat.binding.etInput.setSelection(7);
        AppTestSupport.tap(chat.binding.ivEmoji);
        AppTestSupport.settle();
        // Looked up after the emoji panel is opened and settled; child 0 of this grid is the emoji
        // whose characters end the expected text.
        RecyclerView page = chat.binding.vp2Expression.findViewById(R.id.rv_expression);
        AppTestSupport.tap(page.getChildAt(0));
        AppTestSupport.tap(chat.binding.flSend);
        AppTestSupport.settle();
        assertEquals("Hi Ava \uD83D\uDE01", avaInbox().get(0).getContent());
        assertEquals(1, chat.msgAdapter.getItemCount());
    }

    @Test
    public void aChatRoutedWithoutItsUserClosesAtOnce() {
        Activity main = AppTestSupport.signIn("amy", "secret1", true, 0);
        // Navigating by route path, without startWithUserId, gives the screen no peer id, and the
        // test expects it to finish during creation.
        router.RouterHelper.getInstance().build("/chat/social_contact/activity").navigation(main);
        SocialContactActivity chat = AppTestSupport.next();
        assertTrue(chat.isFinishing());
        AppTestSupport.lifecycle(chat).destroy(); // as the system ends a screen that finishes in onCreate
    }

    @Test
    public void withoutVipTheInputIsHiddenAndItsBannerOpensTheVipPage() {
        SocialContactActivity chat = openChat(false, 0);
        // With vip false the input row is GONE, and tapping the unlock banner must start the VIP
        // screen.
        assertEquals(View.GONE, chat.binding.llInput.getVisibility());
        AppTestSupport.tap(chat.binding.tvUnlockVip);
        assertEquals(VipActivity.class.getName(), AppTestSupport.startedScreen());
    }

    @Test
    public void aPictureChosenInTheGalleryIsSent() throws Exception {
        SocialContactActivity chat = openChat(true, 0);
        // The permission is granted before the picture button is tapped, so the tap is expected to
        // start the picker for a result.
        shadowOf(chat.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        AppTestSupport.tap(chat.binding.ivPicture);
        ShadowActivity.IntentForResult picker = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(PictureSelectorActivity.class.getName(), picker.intent.getComponent().getClassName());
        // A temporary .jpg gives the LocalMedia a real path; receiveResult then feeds it back as
        // the picker's OK result, as if the user had chosen it.
        File photo = File.createTempFile("photo", ".jpg");
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        shadowOf(chat).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        AppTestSupport.settle();
        assertEquals(MsgTypeEnum.image, avaInbox().get(0).getMsgType());
        // Position 0 is the sent image; tapping its picture must add the image viewer dialog under
        // the tag "ImageViewerDialogFragment".
        AppTestSupport.tap(chat.binding.rvMessage.getLayoutManager().findViewByPosition(0).findViewById(R.id.iv_pic));
        AppTestSupport.settle();
        assertTrue(chat.getSupportFragmentManager().findFragmentByTag("ImageViewerDialogFragment") instanceof DialogFragment);
    }

    @Test
    public void aVoiceHeldAndReleasedIsSentOneSlidOffIsNot() {
        SocialContactActivity chat = openChat(true, 0);
        // Switches from the text field to the hold-to-talk button.
        AppTestSupport.tap(chat.binding.ivSwitchInput);
        View hold = chat.binding.tvVoiceInput;
        int[] at = new int[2];
        // Screen coordinates of the button's top-left corner: at[1] + 1 is one pixel inside its
        // top edge, and at[1] - 200 is 200 pixels above it, off the button.
        hold.getLocationOnScreen(at);
        // the first holds ask for the microphone, then the pictures and the audio; the user allows each
        for (String asked : new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO}) {
            // Each press raises one request; allowAsked grants it and returns the permission,
            // which must match the order of the array.
            touch(hold, MotionEvent.ACTION_DOWN, at[1] + 1);
            assertEquals(asked, allowAsked(chat));
        }
        touch(hold, MotionEvent.ACTION_DOWN, at[1] + 1);
        // Sliding 200 pixels above the button shows the cancel panel, and releasing there must
        // leave AVA's inbox empty.
        touch(hold, MotionEvent.ACTION_MOVE, at[1] - 200);
        assertEquals(View.VISIBLE, chat.binding.llVoiceRecorderCancel.getVisibility());
        touch(hold, MotionEvent.ACTION_UP, at[1] - 200);
        AppTestSupport.settle();
        assertTrue(avaInbox().isEmpty());

        touch(hold, MotionEvent.ACTION_DOWN, at[1] + 1);
        assertEquals(View.VISIBLE, chat.binding.llVoiceRecorder.getVisibility());
        // Advancing the main looper by 3 seconds makes the recording 3 s long; the attachment
        // reports milliseconds, so the duration / 1000 checked below is 3.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        touch(hold, MotionEvent.ACTION_UP, at[1] + 1);
        AppTestSupport.settle();
        RecentContact sent = avaInbox().get(0);
        assertEquals(MsgTypeEnum.audio, sent.getMsgType());
        assertEquals(3, ((AudioAttachment) sent.getAttachment()).getDuration() / 1000);
    }

    @Test
    public void aReceivedVoicePlaysOnTapAndIsThenRead() throws Exception {
        android.app.Activity main = AppTestSupport.signIn("amy", "secret1", true, 0);
        File voice = File.createTempFile("voice", ".aac");
        // Registers a 2000 ms duration for the temp file with the shadow media player, so the
        // voice can be prepared and plays for 2 s.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice.getPath()), new ShadowMediaPlayer.MediaInfo(2000, 0));
        // Sent from AVA's account to the signed-in one before the chat opens, so the chat shows it
        // as row 0.
        NIMClient.as(AVA).getService(MsgService.class).sendMessage(
                MessageBuilder.createAudioMessage(NIMClient.currentAccount(), SessionTypeEnum.P2P, voice, 2000), false);
        SocialContactActivity.startWithUserId(main, AVA);
        SocialContactActivity chat = AppTestSupport.next();
        View row = chat.binding.rvMessage.getLayoutManager().findViewByPosition(0);
        // 2000 ms is shown as "2s", and the unread dot stays visible until the voice is played.
        assertEquals("2s", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.view_unread).getVisibility());
        AppTestSupport.tap(row.findViewById(R.id.ll_voice));
        assertTrue(AudioPlayerManager.getInstance(chat).isAudioPlaying());
        // Three seconds passes the end of the 2 s clip; after that the message must be read, and
        // the row is fetched again so the GONE unread dot is read from the current view.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(MsgStatusEnum.read, chat.msgAdapter.getItem(0).getStatus());
        row = chat.binding.rvMessage.getLayoutManager().findViewByPosition(0);
        assertEquals(View.GONE, row.findViewById(R.id.view_unread).getVisibility());
    }

    @Test
    public void aGiftIsSentWhenTheDiamondsSufficeElseTheDiamondPageOpens() {
        SocialContactActivity chat = openChat(true, 12);
        // Starting from 12 diamonds, gift 1 costs 5: the first send leaves 12 - 5 = 7, the second
        // leaves 7 - 5 = 2, and the third, with 2 < 5, shows the toast and opens the diamond page.
        sendGift(chat, 1);
        assertEquals(7, BackendServer.diamonds("amy"));
        GiftAttachment gift = (GiftAttachment) avaInbox().get(0).getAttachment();
        assertEquals("Heart", gift.getGiftName());

        sendGift(chat, 1);
        sendGift(chat, 1);
        assertEquals("Not enough diamonds", ShadowToast.getTextOfLatestToast());
        assertTrue(AppTestSupport.next() instanceof DiamondActivity);
        assertEquals(2, BackendServer.diamonds("amy"));
        // Only the two paid gifts reached the adapter; the refused one added no row.
        assertEquals(2, chat.msgAdapter.getItemCount());
    }

    @Test
    public void aRequestedGiftTappedIsSentWhileTheDiamondsLast() {
        // One diamond and a one-diamond Rose: the first tap spends it down to 0, and the second
        // tap is refused.
        android.app.Activity main = AppTestSupport.signIn("amy", "secret1", true, 1);
        MessageEvent rose = new MessageEvent();
        rose.giftId = 1;
        rose.giftName = "Rose";
        rose.diamonds = 1;
        GiftListAttachment ask = new GiftListAttachment();
        ask.gifts = new ArrayList<>(Collections.singletonList(rose));
        NIMClient.as(AVA).getService(MsgService.class).sendMessage(
                MessageBuilder.createCustomMessage(NIMClient.currentAccount(), SessionTypeEnum.P2P, ask), false);
        SocialContactActivity.startWithUserId(main, AVA);
        SocialContactActivity chat = AppTestSupport.next();
        // The gift grid sits inside the incoming gift-list row, so a lookup through the message
        // list finds it.
        RecyclerView grid = chat.binding.rvMessage.findViewById(R.id.rv_gift);
        AppTestSupport.tap(grid.getChildAt(0));
        AppTestSupport.settle();
        assertEquals("Rose", ((GiftAttachment) avaInbox().get(0).getAttachment()).getGiftName());
        assertEquals(0, BackendServer.diamonds("amy"));

        AppTestSupport.tap(grid.getChildAt(0));
        AppTestSupport.settle();
        assertEquals("Not enough diamonds", ShadowToast.getTextOfLatestToast());
        assertTrue(AppTestSupport.next() instanceof DiamondActivity);
    }

    @Test
    public void aPrivatePhotoConfirmedIsUnlockedForDiamondsOrSendsToTheDiamondPage() {
        // 15 diamonds and a 10-diamond unlock: the first photo leaves 5, too few for the second.
        android.app.Activity main = AppTestSupport.signIn("amy", "secret1", true, 15);
        for (String id : new String[]{"7", "8"}) {
            PrivatePhotoAttachment photo = new PrivatePhotoAttachment();
            photo.photoId = id;
            photo.image = "";
            photo.isPrivate = true;
            NIMClient.as(AVA).getService(MsgService.class).sendMessage(
                    MessageBuilder.createCustomMessage(NIMClient.currentAccount(), SessionTypeEnum.P2P, photo), false);
        }
        SocialContactActivity.startWithUserId(main, AVA);
        SocialContactActivity chat = AppTestSupport.next();
        View first = AppTestSupport.row(chat.binding.rvMessage, 0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_lock).getVisibility());
        AppTestSupport.tap(first.findViewById(R.id.fl_priPhoto));
        // The dialog names the price; only after tvConfirm is tapped does the balance drop from 15
        // to 5 and a PictureScoreAttachment reach AVA.
        assertEquals("Unlock this photo for 10 diamonds?", chat.priPhotoDialog.binding.tvDes.getText().toString());
        AppTestSupport.tap(chat.priPhotoDialog.binding.tvConfirm);
        assertEquals("Private photo unlocked", ShadowToast.getTextOfLatestToast());
        assertEquals(5, BackendServer.diamonds("amy"));
        assertTrue(avaInbox().get(0).getAttachment() instanceof PictureScoreAttachment);
        AppTestSupport.shown(chat.getSupportFragmentManager(), MyImageViewerDialogFragment.class).dismiss();   // the viewer it opened
        // The row is fetched again after the unlock, so the checks read its current view: no lock
        // icon, and a loaded picture.
        first = AppTestSupport.row(chat.binding.rvMessage, 0);
        assertEquals(View.GONE, first.findViewById(R.id.iv_lock).getVisibility());
        assertTrue(AppTestSupport.loaded(first.findViewById(R.id.iv_pic)));

        // with diamonds for a photo when the chat opened, the backend lets a confirmed unlock skip the question next time
        AppTestSupport.tap(AppTestSupport.row(chat.binding.rvMessage, 1).findViewById(R.id.fl_priPhoto));
        // No confirm dialog is added and the balance stays at 5; the tap goes straight to the
        // diamond page.
        assertTrue(AppTestSupport.next() instanceof DiamondActivity);
        assertFalse(chat.priPhotoDialog.isAdded());
        assertEquals(5, BackendServer.diamonds("amy"));
    }

    @Test
    public void anAnswerChosenForAQuestionIsSentOnce() {
        android.app.Activity main = AppTestSupport.signIn("amy", "secret1", true, 0);
        QuestionAttachment question = new QuestionAttachment();
        question.question = "Coffee or tea?";
        question.answers = new ArrayList<>();
        for (String text : new String[]{"Coffee", "Tea"}) {
            AnswerItem answer = new AnswerItem();
            // Both fields carry the same text, so the later getAnswer() check compares against the
            // label that was tapped.
            answer.content = answer.answer = text;
            question.answers.add(answer);
        }
        NIMClient.as(AVA).getService(MsgService.class).sendMessage(
                MessageBuilder.createCustomMessage(NIMClient.currentAccount(), SessionTypeEnum.P2P, question), false);
        SocialContactActivity.startWithUserId(main, AVA);
        SocialContactActivity chat = AppTestSupport.next();
        // The question opens the QA panel with its text; child 1 of the answer list is "Tea".
        assertEquals(View.VISIBLE, chat.binding.llQaMessage.getVisibility());
        assertEquals("Coffee or tea?", chat.binding.tvQuestion.getText().toString());
        AppTestSupport.tap(chat.binding.rvAnswer.getChildAt(1));
        AppTestSupport.settle();
        assertEquals(View.GONE, chat.binding.llQaMessage.getVisibility());
        IMMessage sent = NIMClient.as(AVA).getService(MsgService.class).queryMessageListByUuidBlock(
                Collections.singletonList(chat.msgAdapter.getItem(1).getUuid())).get(0);
        assertEquals("Tea", ((AnswerAttachment) sent.getAttachment()).getAnswer());
        assertEquals("1", sent.getRemoteExtension().get("qaAnswer"));

        // Reopening the chat must keep the panel hidden, so an answered question is not offered
        // again.
        chat.finish();
        SocialContactActivity.startWithUserId(main, AVA);
        assertEquals(View.GONE, ((SocialContactActivity) AppTestSupport.next()).binding.llQaMessage.getVisibility());
    }

    @Test
    public void aLocationOpensTheMapForVipOnly() {
        // The non-VIP pass signs in "amy" and the VIP pass "vic", and each gets its own location
        // message before its chat opens.
        for (boolean vip : new boolean[]{false, true}) {
            android.app.Activity main = AppTestSupport.signIn(vip ? "vic" : "amy", "secret1", vip, 0);
            LocationAttachment place = new LocationAttachment();
            place.lat = "48.85";
            place.lon = "2.35";
            NIMClient.as(AVA).getService(MsgService.class).sendMessage(
                    MessageBuilder.createCustomMessage(NIMClient.currentAccount(), SessionTypeEnum.P2P, place), false);
            SocialContactActivity.startWithUserId(main, AVA);
            SocialContactActivity chat = AppTestSupport.next();
            View row = chat.binding.rvMessage.getLayoutManager().findViewByPosition(0);
            // The unlock overlay shows only for the non-VIP user; the same tap on the map then
            // opens either the VIP page or the map.
            assertEquals(vip ? View.GONE : View.VISIBLE, row.findViewById(R.id.ll_unlock).getVisibility());
            AppTestSupport.tap(row.findViewById(R.id.fl_locationMap));
            if (vip) {
                assertTrue(AppTestSupport.next() instanceof MapActivity);
            } else {
                assertEquals(VipActivity.class.getName(), AppTestSupport.startedScreen());
            }
        }
    }

    @Test
    public void aVideoMessageTappedPlaysFullScreen() throws Exception {
        android.app.Activity main = AppTestSupport.signIn("amy", "secret1", true, 0);
        File clip = File.createTempFile("clip", ".mp4");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip.getPath()), new ShadowMediaPlayer.MediaInfo(5000, 0));
        // A 5000 ms, 640 x 480 clip, with its duration registered above, arrives as row 0.
        NIMClient.as(AVA).getService(MsgService.class).sendMessage(
                MessageBuilder.createVideoMessage(NIMClient.currentAccount(), SessionTypeEnum.P2P, clip, 5000, 640, 480, null), false);
        SocialContactActivity.startWithUserId(main, AVA);
        SocialContactActivity chat = AppTestSupport.next();
        AppTestSupport.tap(chat.binding.rvMessage.getLayoutManager().findViewByPosition(0).findViewById(R.id.iv_videoCover));
        ChatVideoPlayerActivity player = AppTestSupport.next();
        // The full-screen player must already be playing right after it starts.
        assertTrue(player.binding.videoPlayer.getGSYVideoManager().isPlaying());
    }

    @Test
    public void anIncomingTextShowsItsTranslationOrARetryThatTranslatesLater() {
        android.app.Activity main = AppTestSupport.signIn("amy", "secret1", true, 0);
        for (String text : new String[]{"Hola", "Bom dia"}) {
            NIMClient.as(AVA).getService(MsgService.class).sendMessage(
                    MessageBuilder.createTextMessage(NIMClient.currentAccount(), SessionTypeEnum.P2P, text), false);
        }
        SocialContactActivity.startWithUserId(main, AVA);
        SocialContactActivity chat = AppTestSupport.next();
        RecyclerView.LayoutManager rows = chat.binding.rvMessage.getLayoutManager();
        // The backend stub gives "Hello" for "Hola" when the chat loads; "Bom dia" has no
        // translation yet, so its row shows the retry button.
        assertEquals("Hello", ((TextView) rows.findViewByPosition(0).findViewById(R.id.tv_translate)).getText().toString());
        View retry = rows.findViewByPosition(1).findViewById(R.id.translate_btn);
        assertEquals(View.VISIBLE, retry.getVisibility());

        // The translation is added only now, so the retry tap is what fetches it.
        BackendServer.addTranslation("Bom dia", "Good morning");
        AppTestSupport.tap(retry);
        AppTestSupport.settle();
        TextView translated = rows.findViewByPosition(1).findViewById(R.id.tv_translate);
        assertEquals(View.VISIBLE, translated.getVisibility());
        assertEquals("Good morning", translated.getText().toString());
    }

    @Test
    public void aMessageFailedOfflineIsResentOnTapAndAServerWarningShowsUnderIt() throws Exception {
        SocialContactActivity chat = openChat(true, 0);
        String me = NIMClient.currentAccount();
        // Logging out makes the next send fail: the row shows the failed icon and nothing reaches
        // AVA.
        NIMClient.getService(AuthService.class).logout();
        chat.binding.etInput.setText("Are you there?");
        AppTestSupport.tap(chat.binding.flSend);
        AppTestSupport.settle();
        View row = chat.binding.rvMessage.getLayoutManager().findViewByPosition(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_failed).getVisibility());
        assertTrue(avaInbox().isEmpty());

        // Logs back in with the same account and the stored IM token; tapping the failed icon then
        // resends the same text and clears the icon.
        NIMClient.getService(AuthService.class).login(new LoginInfo(me, SessionManager.getInstance().getImToken()));
        AppTestSupport.tap(row.findViewById(R.id.iv_failed));
        AppTestSupport.settle();
        assertEquals("Are you there?", avaInbox().get(0).getContent());
        row = chat.binding.rvMessage.getLayoutManager().findViewByPosition(0);
        assertEquals(View.GONE, row.findViewById(R.id.iv_failed).getVisibility());

        CustomNotification warning = new CustomNotification();
        warning.setSessionId(me);
        // A custom notification from AVA whose data names the sent message's uuid as targetMsgId;
        // the screen must show its hintStr under that row.
        warning.setContent(new JSONObject().put("id", 1003).put("data", new JSONObject()
                .put("targetMsgId", chat.msgAdapter.getItem(0).getUuid()).put("hintStr", "Please be polite")).toString());
        NIMClient.as(AVA).getService(MsgService.class).sendCustomNotification(warning);
        AppTestSupport.settle();
        TextView hint = chat.binding.rvMessage.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_warn_hint);
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertEquals("Please be polite", hint.getText().toString());
    }

    @Test
    public void blockingFromTheChatSettingsClosesTheChat() {
        SocialContactActivity chat = openChat(true, 0);
        // Tapping the title bar opens the peer's settings, which show the peer name "Ava".
        AppTestSupport.tap(chat.titleBarBinding.getRoot());
        SocialSettingActivity settings = AppTestSupport.next();
        assertEquals("Ava", settings.binding.tvName.getText().toString());
        // Blocking must close both the settings and the chat, and the backend stub must list
        // "u1001" as blocked by "amy".
        AppTestSupport.tap(settings.binding.shBlock);
        AppTestSupport.settle();
        assertTrue(settings.isFinishing());
        assertTrue(chat.isFinishing());
        assertEquals(Collections.singletonList("u1001"), BackendServer.blocked("amy"));
    }

    @Test
    public void reportingFromTheChatSettingsClosesThemWithTheChat() throws Exception {
        SocialContactActivity chat = openChat(true, 0);
        AppTestSupport.tap(chat.titleBarBinding.getRoot());
        SocialSettingActivity settings = AppTestSupport.next();
        AppTestSupport.tap(settings.binding.llReport);
        ReportActivity report = AppTestSupport.next();
        report.binding.contentEdit.setText("Asks for money");
        // Shared helper from the report tests attaches a picture and submits; the stored report
        // must carry the peer id "u1001".
        ReportTest.addPictureAndSubmit(report);
        assertEquals("u1001", BackendServer.reports().get(0).get("user").getAsString());
        assertTrue(settings.isFinishing());
        assertTrue(chat.isFinishing());
    }

    @Test
    public void blockingFromTheChatMenuClosesTheChat() {
        SocialContactActivity chat = openChat(true, 0);
        // The right button opens the more menu; its block entry raises a CommonDialogFragment, and
        // confirming that dialog blocks the peer and closes the chat.
        AppTestSupport.tap(chat.getTitleBar().rightImgBtn);
        AppTestSupport.tap(chat.binding.layoutMore.tvBlock);
        AppTestSupport.settle();
        CommonDialogFragment confirm = AppTestSupport.shown(chat.getSupportFragmentManager(), CommonDialogFragment.class);
        AppTestSupport.tap(confirm.binding.btnConfirm);
        AppTestSupport.settle();
        assertTrue(chat.isFinishing());
        assertEquals(Collections.singletonList("u1001"), BackendServer.blocked("amy"));
    }

    /** Answers the permission dialog that the screen opened as a user allowing it; returns the permission asked. */
    static String allowAsked(Activity screen) {
        // Reads the last request the screen made, grants it in the shadow application so later
        // permission checks pass, and then replays the result callback to the screen.
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        shadowOf(screen.getApplication()).grantPermissions(asked.requestedPermissions);
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]); // all PERMISSION_GRANTED
        // Only the first permission is returned; the voice test expects one permission per
        // request.
        return asked.requestedPermissions[0];
    }

    static void sendGift(SocialContactActivity chat, int index) {
        // Opens the gift dialog; the settle lets it show before its list is looked up.
        AppTestSupport.tap(chat.binding.ivGift);
        AppTestSupport.settle();
        RecyclerView gifts = chat.giftDialog.binding.vp2Gift.findViewById(R.id.rv_giftList);
        // index picks a gift from the list found in the dialog's pager, and tvGive sends it; the
        // settle lets the result reach the backend stub and AVA.
        AppTestSupport.tap(gifts.getChildAt(index));
        AppTestSupport.tap(chat.giftDialog.binding.tvGive);
        AppTestSupport.settle();
    }

    static void touch(View v, int action, int y) {
        // Down time 0 and event time now, x fixed at 5 with the given y, meta state 0; the event
        // is dispatched straight to the view and then recycled.
        MotionEvent e = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 5, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }
}
