/*
 * Robolectric tests of paragraph reviews. Before each test, the app is pointed at a NostrRelay and
 * a two-chapter txt book with a unique name is written and shelved. A kind-9802 excerpt of its
 * second paragraph, tagged with the book key, is placed on the relay. Tests add kind-1111 comments
 * and kind-7 reactions straight to relay.events, signed by signed() with small-integer private
 * keys. openSheet waits for the review count to appear on the page, taps it and waits for the
 * first page of comments. The tests then drive the sheet's menus and signer dialogs and answer the
 * signer app's activity requests. They read relay.events to see what was published.
 */
package io.legado.app.ui.book.read;

import android.app.AlertDialog;
import android.app.Dialog;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.autotask.BookSession;
import app.reader.BottomSheetFragment;
import app.reader.NostrReviewSummary;
import columns.BaseColumn;
import events.EventBuilder;
import fr.acinq.secp256k1.Secp256k1;
import io.legado.app.data.AppDatabase;
import io.legado.app.data.entities.Book;
import io.legado.app.ui.book.read.page.ContentTextView;
import io.legado.app.ui.book.read.page.ReadView;
import io.legado.app.ui.book.read.page.entities.TextLine;
import io.legado.app.ui.book.read.page.entities.column.ReviewColumn;
import nostr.AccountManager;
import nostr.NostrBookSource;
import nostr.NostrConnect;
import nostrrelay.NostrRelay;
import nostrsigner.BunkerSigner;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Paragraph reviews on the reading screen, over the Nostr relay and remote signer stand-ins that the start runs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class ParagraphReviewTest {
    /**
     * The second paragraph's text. It goes into the book file and is also the excerpt's content,
     * and the tests expect the reviews to land on paragraph 2.
     */
    private static final String REVIEWED = "乙段落的文字，有人在这里留言。";
    /**
     * Replaced in every setup. The tests add events to its events list directly and read the
     * published ones back from it.
     */
    private NostrRelay relay;
    private Book book;
    /**
     * The excerpt's id, which comments reference in their E (root) and e (parent) tags.
     */
    private String excerptId;

    @Before
    public void shelveBookWithExcerpt() throws Exception {
        relay = NostrRelay.useForApp();
        // The nanoTime suffix gives each test its own book name, file and book key.
        String name = "评论书" + System.nanoTime();
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name + ".txt");
        Files.write(file.toPath(), ("第1章 开始\n甲段落的文字。\n" + REVIEWED + "\n丙段落的文字。\n第2章 继续\n这是第二章。\n").getBytes(StandardCharsets.UTF_8));
        book = new Book();
        // A file URI as the book URL, together with the "loc_book" origin, makes this a local
        // book.
        book.setBookUrl(Uri.fromFile(file).toString());
        book.setOrigin("loc_book");
        book.setName(name);
        AppDatabase.getInstance().getBookDao().insert(book);
        // Someone else's excerpt of the second paragraph, under the book's key.
        JSONObject excerpt = signed(7, 9802, REVIEWED, 1_700_000_000L, new JSONArray().put(new JSONArray().put("i").put(NostrBookSource.INSTANCE.buildBookKeyV2(name, book.getAuthor()))));
        excerptId = excerpt.getString("id");
        relay.events.add(excerpt);
    }

    @After
    public void closeBook() {
        BookSession.reset();
        // The signer's settings outlive the test's app (the store is held from the first one).
        AccountManager.disconnect();
    }

    /** A kind-1111 comment by key n on the excerpt, at createdAt. */
    private JSONObject comment(int n, String text, long createdAt) throws Exception {
        // For a top-level comment the root (E) and the parent (e) are both the excerpt, and P
        // names the excerpt's author, key 7.
        JSONObject event = signed(n, 1111, text, createdAt, new JSONArray().put(new JSONArray().put("E").put(excerptId))
                .put(new JSONArray().put("e").put(excerptId)).put(new JSONArray().put("P").put(pubkey(7))));
        relay.events.add(event);
        return event;
    }

    private static String pubkey(int n) {
        // Private key n is n written as 64 hex digits. pubkeyCreate returns a 65-byte uncompressed
        // key, 130 hex characters. Cutting characters 2 to 66 drops the leading 04 prefix byte and
        // keeps the 32-byte x coordinate as 64 hex characters, the form that Nostr pubkeys take.
        return NostrConnect.bytesToHex(Secp256k1.Companion.pubkeyCreate(NostrConnect.hexToBytes(String.format("%064x", n)))).substring(2, 66);
    }

    /**
     * Copies the JSON tags into nested lists so that EventBuilder.hash can hash them with the
     * pubkey, created_at, kind and content. That hash becomes the event id and is Schnorr-signed
     * with the same key n, with null auxiliary randomness. The result carries the event fields
     * that the relay and the app read.
     */
    private static JSONObject signed(int n, int kind, String content, long createdAt, JSONArray tags) throws Exception {
        List<List<String>> tagList = new ArrayList<>();
        for (int i = 0; i < tags.length(); i++) {
            List<String> tag = new ArrayList<>();
            for (int j = 0; j < tags.getJSONArray(i).length(); j++) tag.add(tags.getJSONArray(i).getString(j));
            tagList.add(tag);
        }
        byte[] id = EventBuilder.hash(pubkey(n), createdAt, kind, tagList, content);
        return new JSONObject().put("id", NostrConnect.bytesToHex(id)).put("pubkey", pubkey(n)).put("created_at", createdAt)
                .put("kind", kind).put("tags", tags).put("content", content)
                .put("sig", NostrConnect.bytesToHex(Secp256k1.Companion.signSchnorr(id, NostrConnect.hexToBytes(String.format("%064x", n)), null)));
    }

    /**
     * Up to 1500 rounds, each one sleeping 10 ms and then advancing the main looper clock by 20
     * ms. That is about 15 s of real time and 30 s of looper time, so delayed main-thread posts
     * also get to run.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The review count shown on the reading page, with its line; null while none shows. */
    private static Object[] reviewMark(ReadView view) {
        if (view.getCurTextPage() == null) return null;
        for (TextLine line : view.getCurTextPage().getLines()) {
            for (BaseColumn column : line.getColumns()) {
                if (column instanceof ReviewColumn) return new Object[]{line, column};
            }
        }
        return null;
    }

    /** Opens the book and taps the review count of its reviewed paragraph: the comment sheet opens. */
    private BottomSheetFragment openSheet(ReadBookActivity reader) throws Exception {
        ReadView readView = reader.getBinding().readView;
        await(() -> reviewMark(readView) != null);
        Object[] mark = reviewMark(readView);
        TextLine line = (TextLine) mark[0];
        ReviewColumn column = (ReviewColumn) mark[1];
        // The line and column coordinates are relative to the content view, but the tap goes to
        // readView, so the difference of their window positions is added. For example, with
        // content at y=40 and readView at y=0, a line spanning 100 to 140 is tapped at y=160.
        ContentTextView content = readView.getCurPage().binding.contentTextView;
        int[] at = new int[2];
        int[] mine = new int[2];
        content.getLocationInWindow(at);
        readView.getLocationInWindow(mine);
        ReadBookTest.tap(readView, (column.getStart() + column.getEnd()) / 2 + at[0] - mine[0], (line.getLineTop() + line.getLineBottom()) / 2 + at[1] - mine[1]);
        BottomSheetFragment sheet = (BottomSheetFragment) reader.getSupportFragmentManager().findFragmentByTag(NostrReviewSummary.SHEET);
        // The sheet found by tag counts as ready only once its view exists, loading has stopped
        // and at least one page of comments has arrived.
        await(() -> sheet.getView() != null && !sheet.isLoading && sheet.currentPage > 0);
        return sheet;
    }

    private static List<String> contents(BottomSheetFragment sheet) {
        List<String> texts = new ArrayList<>();
        RecyclerView list = sheet.getBinding().recyclerView;
        // Reads the text of every adapter position through its holder, so every row has to be laid
        // out.
        for (int i = 0; i < sheet.getListAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            texts.add(((TextView) holder.itemView.findViewById(com.moread.reader.R.id.tv_content)).getText().toString());
        }
        return texts;
    }

    private static View row(BottomSheetFragment sheet, int position, int id) {
        return sheet.getBinding().recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Logs in with the remote signer stand-in from the sheet's menu (its bunker:// address filled in by the start). */
    private static void connectSigner(BottomSheetFragment sheet) throws Exception {
        // Menu item 0 opens the signer dialog. The bunker login is finished once a bunker session
        // is stored.
        sheet.getBinding().tvMenu.performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        ShadowLooper.idleMainLooper();
        Dialog signer = ShadowDialog.getLatestDialog();
        signer.findViewById(com.moread.reader.R.id.btn_bunker_login).performClick();
        await(() -> AccountManager.loadBunkerSession() != null);
    }

    /** The text field of the write or reply dialog. */
    private static EditText editOf(AlertDialog dialog) {
        return dialog.findViewById(com.moread.reader.R.id.edit_view);
    }

    /** The write or reply dialog: types text and taps publish. */
    private static AlertDialog publish(String text) {
        // Idling first lets the dialog opened by the caller's click show, so the latest dialog is
        // the input dialog. It is returned so that callers can check whether it stayed open.
        ShadowLooper.idleMainLooper();
        AlertDialog input = (AlertDialog) ShadowDialog.getLatestDialog();
        editOf(input).setText(text);
        input.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        return input;
    }

    private int eventsOf(int kind) throws Exception {
        int count = 0;
        // Counts the events of the given kind that were authored by the bunker signer's user key,
        // which is the account the tests log in with.
        for (JSONObject event : relay.events) if (event.getInt("kind") == kind && event.getString("pubkey").equals(BunkerSigner.useForApp(relay.url).userKeys.publicKey)) count++;
        return count;
    }

    @Test
    public void aParagraphWithCommentsOnTheRelayShowsItsCount() throws Exception {
        // Two comments by different keys give a count of 2 on paragraph 2, the reviewed one.
        comment(8, "第一条", 1_700_000_100L);
        comment(9, "第二条", 1_700_000_200L);
        ReadBookActivity reader = ReadBookTest.openReader(book);
        await(() -> reviewMark(reader.getBinding().readView) != null);
        Object[] mark = reviewMark(reader.getBinding().readView);
        assertEquals(2, ((ReviewColumn) mark[1]).getCount());
        assertEquals(2, ((TextLine) mark[0]).getParagraphNum());
    }

    @Test
    public void aChapterWhoseSourceHasAReviewRuleShowsTheSitesCounts() throws Exception {
        // Launches the full app and picks the saved book source whose URL ends in /api. A book
        // from that source is shelved and opened, and its count of 3 on paragraph 1 comes from
        // that source, not from the relay.
        io.legado.app.StartApp.launch(null);
        io.legado.app.data.entities.BookSource source = null;
        for (io.legado.app.data.entities.BookSource saved : AppDatabase.getInstance().getBookSourceDao().getAll()) {
            if (saved.getBookSourceUrl().endsWith("/api")) source = saved;
        }
        Book online = new Book();
        online.setBookUrl(source.getBookSourceUrl() + "/book/2");
        online.setTocUrl(source.getBookSourceUrl() + "/book/2/toc?page=1");
        online.setOrigin(source.getBookSourceUrl());
        online.setName("青灯夜雨");
        AppDatabase.getInstance().getBookDao().insert(online);
        ReadBookActivity reader = ReadBookTest.openReader(online);
        await(() -> reviewMark(reader.getBinding().readView) != null);
        Object[] mark = reviewMark(reader.getBinding().readView);
        assertEquals(3, ((ReviewColumn) mark[1]).getCount());
        assertEquals(1, ((TextLine) mark[0]).getParagraphNum());
    }

    @Test
    public void draggingTheSheetHeaderUpMakesTheSheetTaller() throws Exception {
        comment(8, "评论", 1_700_000_000L);
        BottomSheetFragment sheet = openSheet(ReadBookTest.openReader(book));
        View header = sheet.getBinding().headerContainer;
        View root = sheet.getBinding().root;
        // Measures and lays out the window at 480×800 so that the header has a width and the
        // sheet's layout params hold a height.
        root.getRootView().measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.getRootView().layout(0, 0, 480, 800);
        int window = app.parse.DimensKt.windowMetrics((android.view.WindowManager) sheet.requireContext().getSystemService(android.content.Context.WINDOW_SERVICE)).heightPixels;
        // The sheet starts at the window height times DEFAULT_HEIGHT_RATIO, rounded.
        int start = Math.round(window * BottomSheetFragment.DEFAULT_HEIGHT_RATIO);
        float x = header.getWidth() / 2f;
        header.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, 300, 0));
        // A move from y=300 to y=260 is a 40 px rise, and the sheet grows by exactly 40 px.
        header.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_MOVE, x, 260, 0));
        assertEquals(start + 40, root.getLayoutParams().height);
        // Past the top limit the sheet stops at 92% of the window.
        header.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 20, android.view.MotionEvent.ACTION_MOVE, x, 300 - window, 0));
        assertEquals(Math.round(window * 0.92f), root.getLayoutParams().height);
        header.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 30, android.view.MotionEvent.ACTION_UP, x, 300 - window, 0));
        assertTrue(!sheet.isDragging);
    }

    @Test
    public void theSheetListsCommentsNewestFirstAndPages() throws Exception {
        // 25 comments whose created_at values are 1 to 25 seconds after the base, so comment 25 is
        // the newest.
        for (int i = 1; i <= 25; i++) comment(8, "评论" + i, 1_700_000_000L + i);
        BottomSheetFragment sheet = openSheet(ReadBookTest.openReader(book));
        // The first page holds 20 comments, newest first.
        assertEquals(20, sheet.getListAdapter().getItemCount());
        assertEquals(List.of("评论25", "评论24"), contents(sheet).subList(0, 2));
        // Scrolled to its end, the list loads the next page.
        ScrollView scroller = (ScrollView) sheet.getBinding().recyclerView.getChildAt(0);
        scroller.scrollTo(0, 100_000);
        // The second page brings the remaining 5, so the oldest comment ends up last at index 24.
        await(() -> sheet.getListAdapter().getItemCount() == 25);
        assertEquals("评论1", contents(sheet).get(24));
    }

    @Test
    public void aReplyIsSignedByTheRemoteSignerPublishedAndShownInTheThread() throws Exception {
        JSONObject parent = comment(8, "原评论", 1_700_000_100L);
        BottomSheetFragment sheet = openSheet(ReadBookTest.openReader(book));
        connectSigner(sheet);
        row(sheet, 0, com.moread.reader.R.id.tv_reply_bottom).performClick();
        // The padding spaces are trimmed before publishing; the relay search and the shown row
        // both expect the trimmed text.
        publish("  回复一下  ");
        await(() -> sheet.getListAdapter().getItemCount() == 2 && contents(sheet).get(1).equals("回复一下"));
        JSONObject reply = null;
        for (JSONObject event : relay.events) if (event.getString("content").equals("回复一下")) reply = event;
        assertEquals(BunkerSigner.useForApp(relay.url).userKeys.publicKey, reply.getString("pubkey"));
        // The reply's e tag names the parent comment, which makes it a reply in that thread.
        assertTrue(reply.getJSONArray("tags").toString().contains("[\"e\",\"" + parent.getString("id")));
        assertTrue(BunkerSigner.useForApp(relay.url).requests.contains("sign_event"));
    }

    /** The next request of that type that the reader sends the signer app, waited for (other started intents are passed over). */
    private static android.content.Intent nextRequest(ReadBookActivity reader, String type) throws InterruptedException {
        // A one-element array, because the lambda cannot assign a local variable. Intents started
        // for a result with another "type" are taken from the queue and dropped.
        android.content.Intent[] asked = new android.content.Intent[1];
        await(() -> {
            for (org.robolectric.shadows.ShadowActivity.IntentForResult next; asked[0] == null && (next = shadowOf(reader).getNextStartedActivityForResult()) != null; ) {
                if (type.equals(next.intent.getStringExtra("type"))) asked[0] = next.intent;
            }
            return asked[0] != null;
        });
        return asked[0];
    }

    /** Installs a signer app that takes "nostrsigner:" intents and makes it, with key 8, the signer from the sheet's signer dialog. */
    private static void connectSignerApp(ReadBookActivity reader, BottomSheetFragment sheet) throws Exception {
        android.content.pm.ResolveInfo signerApp = new android.content.pm.ResolveInfo();
        signerApp.activityInfo = new android.content.pm.ActivityInfo();
        signerApp.activityInfo.packageName = "com.example.signer";
        // Registers an app for ACTION_VIEW on the nostrsigner: scheme, so such intents resolve to
        // an installed package.
        shadowOf(reader.getPackageManager()).addResolveInfoForIntent(new android.content.Intent(android.content.Intent.ACTION_VIEW, Uri.parse("nostrsigner:")), signerApp);
        sheet.getBinding().tvMenu.performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        ShadowLooper.idleMainLooper();
        // The dialog's local row asks the app for the user's key.
        ShadowDialog.getLatestDialog().findViewById(com.moread.reader.R.id.row_local).performClick();
        android.content.Intent asked = nextRequest(reader, "get_public_key");
        // Answers the key request with key 8's pubkey and the package name, completing the
        // connection.
        shadowOf(reader).receiveResult(asked, android.app.Activity.RESULT_OK, new android.content.Intent().putExtra("result", pubkey(8)).putExtra("package", "com.example.signer"));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theSignerAppConnectedSignsACommentWhenItsProviderGivesNoAnswerAndARejectionLeavesItUnsent() throws Exception {
        comment(8, "原评论", 1_700_000_100L);
        ReadBookActivity reader = ReadBookTest.openReader(book);
        BottomSheetFragment sheet = openSheet(reader);
        connectSignerApp(reader, sheet);
        // The signer app's answer to the sheet's signer dialog makes it the signer.
        assertEquals("nip55", AccountManager.getActiveSigner());
        assertEquals(pubkey(8), AccountManager.loadExternalSigner().userPubkey);
        assertEquals(sheet.getString(com.moread.reader.R.string.nostr_signer_connected), ShadowToast.getTextOfLatestToast());
        sheet.getBinding().tvWrite.performClick();
        publish("在签名器里签");
        // No provider answers: the app itself is asked to sign, and the user rejects there.
        android.content.Intent asked = nextRequest(reader, "sign_event");
        // An answer with the matching id and the "rejected" flag leaves the comment in the list as
        // a draft with a single unsent badge.
        shadowOf(reader).receiveResult(asked, android.app.Activity.RESULT_OK, new android.content.Intent().putExtra("id", asked.getStringExtra("id")).putExtra("rejected", true));
        await(() -> sheet.getListAdapter().getItemCount() == 2 && ((android.view.ViewGroup) row(sheet, 0, com.moread.reader.R.id.ll_badges)).getChildCount() == 1
                && ((TextView) ((android.view.ViewGroup) row(sheet, 0, com.moread.reader.R.id.ll_badges)).getChildAt(0)).getText()
                        .toString().equals(sheet.getString(com.moread.reader.R.string.nostr_comment_draft_unsent)));
        assertEquals("The signer request was rejected", ShadowToast.getTextOfLatestToast());
        // A tap sends the draft again; backed out of, the app gives nothing back, and the draft stays unsent.
        sheet.getBinding().recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // A cancelled result with no data shows a toast with resultCode=0, since RESULT_CANCELED
        // is 0, and the draft stays in the list.
        shadowOf(reader).receiveResult(nextRequest(reader, "sign_event"), android.app.Activity.RESULT_CANCELED, null);
        await(() -> "Signer failed with resultCode=0".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, sheet.getListAdapter().getItemCount());
        // Tapped again, the app answers with the event signed.
        sheet.getBinding().recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        asked = nextRequest(reader, "sign_event");
        // The request data is "nostrsigner:" followed by the unsigned event JSON. Re-signing it
        // with key 8 and the same kind, content, created_at and tags gives the id and signature
        // the app expects.
        JSONObject unsigned = new JSONObject(asked.getDataString().substring("nostrsigner:".length()));
        JSONObject event = signed(8, unsigned.getInt("kind"), unsigned.getString("content"), unsigned.getLong("created_at"), unsigned.getJSONArray("tags"));
        shadowOf(reader).receiveResult(asked, android.app.Activity.RESULT_OK, new android.content.Intent().putExtra("id", asked.getStringExtra("id")).putExtra("event", event.toString()));
        // The comment is published exactly once, and the unsent badge is hidden.
        await(() -> eventsWith("在签名器里签") == 1 && row(sheet, 0, com.moread.reader.R.id.ll_badges).getVisibility() != View.VISIBLE);
        assertEquals(pubkey(8), relay.events.get(relay.events.size() - 1).getString("pubkey"));
    }

    @Test
    public void aLongThreadShowsThreeRepliesUntilItsMoreRepliesRowIsTapped() throws Exception {
        JSONObject parent = comment(8, "原评论", 1_700_000_100L);
        for (int i = 1; i <= 5; i++) {
            // Five replies by key 9, each carrying the excerpt as root (E, with author P 7) and
            // the parent comment as parent (e, with author p 8).
            relay.events.add(signed(9, 1111, "回复" + i, 1_700_000_100L + i, new JSONArray()
                    .put(new JSONArray().put("E").put(excerptId)).put(new JSONArray().put("P").put(pubkey(7)))
                    .put(new JSONArray().put("e").put(parent.getString("id"))).put(new JSONArray().put("p").put(pubkey(8)))));
        }
        BottomSheetFragment sheet = openSheet(ReadBookTest.openReader(book));
        // Five rows: the parent, its first three replies, and a more-replies row counting the
        // other 2 (5 − 3).
        assertEquals(5, sheet.getListAdapter().getItemCount());
        assertEquals(sheet.getString(com.moread.reader.R.string.review_more_replies, 2), contents(sheet).get(4));
        sheet.getBinding().recyclerView.findViewHolderForAdapterPosition(4).itemView.performClick();
        ShadowLooper.idleMainLooper();
        // The tap replaces the more-replies row with the two hidden replies: 1 + 5 = 6 rows.
        assertEquals(6, sheet.getListAdapter().getItemCount());
        assertTrue(contents(sheet).containsAll(List.of("回复1", "回复5")));
    }

    @Test
    public void theMostLikedSortPutsTheLikedCommentFirst() throws Exception {
        JSONObject liked = comment(8, "旧的", 1_700_000_100L);
        comment(9, "新的", 1_700_000_200L);
        for (int n = 10; n <= 11; n++) {
            // Two kind-7 "+" reactions, from keys 10 and 11, both on the older comment.
            relay.events.add(signed(n, 7, "+", 1_700_000_300L, new JSONArray().put(new JSONArray().put("e").put(liked.getString("id")))
                    .put(new JSONArray().put("p").put(pubkey(8)))));
        }
        BottomSheetFragment sheet = openSheet(ReadBookTest.openReader(book));
        assertEquals(List.of("新的", "旧的"), contents(sheet));
        sheet.getBinding().tvMenu.performClick();
        // Menu item 5 switches to the most-liked order, which is saved as reviewSortMode 1.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(5);
        await(() -> !sheet.isLoading && contents(sheet).equals(List.of("旧的", "新的")));
        assertEquals(1, app.parse.FileUtils.getPrefInt(sheet.requireContext(), 0, "reviewSortMode"));
    }

    @Test
    public void aCommentThatFailsStaysUnsentAndATapSendsItAgain() throws Exception {
        comment(8, "原评论", 1_700_000_100L);
        BottomSheetFragment sheet = openSheet(ReadBookTest.openReader(book));
        // No signer is connected yet: the send fails and the comment stays as an unsent draft.
        sheet.getBinding().tvWrite.performClick();
        publish("先写着");
        await(() -> sheet.getListAdapter().getItemCount() == 2 && contents(sheet).get(0).equals("先写着")
                && ((android.view.ViewGroup) row(sheet, 0, com.moread.reader.R.id.ll_badges)).getChildCount() == 1
                && ((TextView) ((android.view.ViewGroup) row(sheet, 0, com.moread.reader.R.id.ll_badges)).getChildAt(0)).getText()
                        .toString().equals(sheet.getString(com.moread.reader.R.string.nostr_comment_draft_unsent)));
        connectSigner(sheet);
        // With a signer now connected, tapping the draft row sends it again.
        sheet.getBinding().recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        await(() -> eventsWith("先写着") == 1 && sheet.getListAdapter().getItemCount() == 2
                && row(sheet, 0, com.moread.reader.R.id.ll_badges).getVisibility() != View.VISIBLE);
        assertEquals("先写着", contents(sheet).get(0));
        // The comment hangs under the other user's excerpt: its root and parent author tags name that user.
        String tags = relay.events.get(relay.events.size() - 1).getJSONArray("tags").toString();
        assertTrue(tags, tags.contains("[\"P\",\"" + pubkey(7) + "\"]") && tags.contains("[\"p\",\"" + pubkey(7) + "\"]"));
    }

    private int eventsWith(String content) {
        int count = 0;
        for (JSONObject event : relay.events) if (event.optString("content").equals(content)) count++;
        return count;
    }

    @Test
    public void anEmptyCommentIsRefused() throws Exception {
        comment(8, "原评论", 1_700_000_100L);
        BottomSheetFragment sheet = openSheet(ReadBookTest.openReader(book));
        int events = relay.events.size();
        sheet.getBinding().tvWrite.performClick();
        AlertDialog input = publish("   ");
        assertTrue(input.isShowing());
        assertEquals(events, relay.events.size());
    }

    @Test
    public void aLikeIsCountedOnceAndAnUnlikeRemovesIt() throws Exception {
        comment(8, "原评论", 1_700_000_100L);
        BottomSheetFragment sheet = openSheet(ReadBookTest.openReader(book));
        connectSigner(sheet);
        // A like publishes a kind-7 reaction by the user, and the row's like count becomes 1.
        row(sheet, 0, com.moread.reader.R.id.ll_like_area).performClick();
        await(() -> row(sheet, 0, com.moread.reader.R.id.tv_like_count).getVisibility() == View.VISIBLE
                && ((TextView) row(sheet, 0, com.moread.reader.R.id.tv_like_count)).getText().toString().equals("1"));
        assertEquals(1, eventsOf(7));
        // The second tap unlikes: a deletion of the user's reaction, which the relay drops.
        row(sheet, 0, com.moread.reader.R.id.ll_like_area).performClick();
        await(() -> row(sheet, 0, com.moread.reader.R.id.tv_like_count).getVisibility() != View.VISIBLE);
        // The unlike publishes one kind-5 deletion, and the relay drops the user's reaction, so no
        // kind-7 event of theirs remains.
        assertEquals(1, eventsOf(5));
        assertEquals(0, eventsOf(7));
    }

    @Test
    public void aDraftSurvivesClosingTheSheet() throws Exception {
        comment(8, "原评论", 1_700_000_100L);
        ReadBookActivity reader = ReadBookTest.openReader(book);
        BottomSheetFragment sheet = openSheet(reader);
        sheet.getBinding().tvWrite.performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog input = (AlertDialog) ShadowDialog.getLatestDialog();
        editOf(input).setText("写了一半");
        // Cancelling the dialog does not throw the typed text away; the reopened sheet's write
        // dialog shows it again.
        input.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Closed from its menu, then opened again from the page.
        sheet.getBinding().tvMenu.performClick();
        // Menu item 3 closes the sheet, which removes its fragment.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(3);
        ShadowLooper.idleMainLooper();
        assertEquals(null, reader.getSupportFragmentManager().findFragmentByTag(NostrReviewSummary.SHEET));
        BottomSheetFragment reopened = openSheet(reader);
        reopened.getBinding().tvWrite.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("写了一半", editOf((AlertDialog) ShadowDialog.getLatestDialog()).getText().toString());
    }

    @Test
    public void theRelayListFromTheSheetsMenuChecksEachRelayWithItsInformation() throws Exception {
        comment(8, "原评论", 1_700_000_100L);
        ReadBookActivity reader = ReadBookTest.openReader(book);
        BottomSheetFragment sheet = openSheet(reader);
        sheet.getBinding().tvMenu.performClick();
        // Menu item 1 opens the relay list fragment, tagged "nostrRelays", which holds the relays
        // one per line.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        ShadowLooper.idleMainLooper();
        View screen = reader.getSupportFragmentManager().findFragmentByTag("nostrRelays").getView();
        EditText list = screen.findViewById(com.moread.reader.R.id.et_relays);
        assertEquals(relay.url, list.getText().toString());
        list.setText(relay.url + "\nwss://127.0.0.1:1\nhttp://not.a.relay");
        screen.findViewById(com.moread.reader.R.id.btn_relays_save).performClick();
        // Only the two websocket addresses are saved; the http line is dropped.
        assertEquals(relay.url + "\nwss://127.0.0.1:1", app.parse.FileUtils.getString(reader, "nostrRelays", null));
        screen.findViewById(com.moread.reader.R.id.btn_relays_check).performClick();
        android.widget.LinearLayout health = screen.findViewById(com.moread.reader.R.id.ll_relay_health);
        await(() -> health.getChildCount() == 2);
        // A reachable relay's line adds its information document: name, software and supported
        // NIPs. Port 1 on loopback cannot be reached.
        assertEquals(relay.url + " · reachable · Loopback relay · stubs/nostrrelay · NIP 1,11", ((TextView) health.getChildAt(0)).getText().toString());
        assertEquals("wss://127.0.0.1:1 · unreachable", ((TextView) health.getChildAt(1)).getText().toString());
    }

    @Test
    public void aReviewIconFromTheStylePanelIsCheckedSavedAndApplied() throws Exception {
        ReadBookActivity reader = ReadBookTest.openReader(book);
        ReadBookTest.tap(reader.getBinding().readView, 180, 300);
        reader.findViewById(com.moread.reader.R.id.tv_font).performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(com.moread.reader.R.id.tv_review_icon_color).performClick();
        ShadowLooper.idleMainLooper();
        Dialog panel = ShadowDialog.getLatestDialog();
        panel.findViewById(com.moread.reader.R.id.btn_review_icon_add).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog edit = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(com.moread.reader.R.id.et_review_icon_name)).setText("红圈");
        // An SVG that cannot be drawn is refused and the dialog stays.
        ((EditText) edit.findViewById(com.moread.reader.R.id.et_review_icon_svg)).setText("<svg><circle");
        edit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(edit.isShowing());
        assertEquals(reader.getString(com.moread.reader.R.string.review_icon_svg_invalid), ShadowToast.getTextOfLatestToast());
        // The title holds a {{count}} placeholder, and the circle is what gets drawn.
        String svg = "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"48\" height=\"48\"><title>{{count}}</title>"
                + "<circle cx=\"24\" cy=\"24\" r=\"20\" fill=\"#ff0000\"/></svg>";
        ((EditText) edit.findViewById(com.moread.reader.R.id.et_review_icon_svg)).setText(svg);
        edit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(!edit.isShowing());
        // Saving also makes the new icon the current review icon.
        assertEquals(svg, io.legado.app.help.config.ReadBookConfig.getReviewIconSvg());
        android.widget.LinearLayout icons = panel.findViewById(com.moread.reader.R.id.ll_review_icons);
        // The new icon is listed last, with a check mark after its name as the selected one.
        assertEquals("红圈 ✓", ((TextView) icons.getChildAt(icons.getChildCount() - 1)).getText().toString());
    }

    @Test
    public void aReviewIconIsDeletedFromItsLongPressMenuAfterConfirmation() throws Exception {
        // Added to the icon store before the reader opens, so the panel lists it.
        io.legado.app.help.config.ReviewIconStore.INSTANCE.addIcon("蓝框", "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"8\" height=\"8\"/>");
        ReadBookActivity reader = ReadBookTest.openReader(book);
        ReadBookTest.tap(reader.getBinding().readView, 180, 300);
        reader.findViewById(com.moread.reader.R.id.tv_font).performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(com.moread.reader.R.id.tv_review_icon_color).performClick();
        ShadowLooper.idleMainLooper();
        android.widget.LinearLayout icons = ShadowDialog.getLatestDialog().findViewById(com.moread.reader.R.id.ll_review_icons);
        int count = icons.getChildCount();
        View row = null;
        for (int i = 0; i < count; i++) if (((TextView) icons.getChildAt(i)).getText().toString().startsWith("蓝框")) row = icons.getChildAt(i);
        row.performLongClick();
        ShadowLooper.idleMainLooper();
        // Long-press menu item 1 asks for confirmation, with the icon's name as the message.
        org.robolectric.Shadows.shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        ShadowLooper.idleMainLooper();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("蓝框", org.robolectric.Shadows.shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Confirming removes one row from the panel and the icon from the store.
        assertEquals(count - 1, icons.getChildCount());
        for (io.legado.app.help.config.ReviewIconStore.ReviewIcon icon : io.legado.app.help.config.ReviewIconStore.INSTANCE.getIconList()) {
            assertTrue(!"蓝框".equals(icon.getName()));
        }
    }
}
