package com.talmeza.sentencemaster.sm.helper;

import android.content.Context;

import com.talmeza.sentencemaster.sm.modals.Sentence;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The English table loaded as ActivityMain's LoadDataTask loads it, and the pools and filters of
 * ContentHelper.getSentences that the practice, flashcards and play lists ask for.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentHelperTest {
    /**
     * One day in milliseconds, held as a long.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // A new process starts with nothing hidden; the list is static and outlives a test.
        ContentHelper.hiddenSentences.clear();
        loadAsTheAppDoes();
    }

    /** ActivityMain: the main data, then the extra data, merged by addExtraData. */
    private void loadAsTheAppDoes() {
        // The order matters: main data, then extra data, and only then the merge. This is the
        // order ActivityMain uses.
        new ContentHelper().prepareData(context, true, progress -> { });
        new ContentHelper().prepareData(context, false, progress -> { });
        ContentHelper.addExtraData(context, null);
    }

    private static List<Integer> ids(List<Sentence> sentences) {
        List<Integer> ids = new ArrayList<>();
        for (Sentence sentence : sentences) {
            ids.add(sentence.tempSentenceIDForUse);
        }
        return ids;
    }

    private static List<Integer> range(int from, int to) {
        List<Integer> ids = new ArrayList<>();
        for (int i = from; i < to; i++) {
            ids.add(i);
        }
        return ids;
    }

    private List<Integer> pool(String questionKind, String filter) {
        return ids(ContentHelper.getSentences(context, questionKind, filter, null));
    }

    @Test
    public void englishTableLoadsInLessonOrderWithStableIdsAndHiddenSentencesSetAside() {
        Sentence[] sentences = ContentHelper.sentences;
        assertEquals(2219, sentences.length);
        // The merge consumes the extra part and leaves it null.
        assertNull(ContentHelper.extraSentences);
        for (int i = 0; i < sentences.length; i++) {
            // Before anything is hidden, each sentence's id equals its index.
            assertEquals(i, sentences[i].tempSentenceIDForUse);
            assertTrue(i == 0 || sentences[i].lessonID >= sentences[i - 1].lessonID);
        }
        assertEquals(1, sentences[0].lessonID);
        assertEquals(195, sentences[2218].lessonID);
        assertEquals("I'm in the shower.", ContentHelper.findSentence("15").sentenceContent);
        assertEquals(222, GroupHelper.getGroupNames_OnlyGroup(context).length);

        // A sentence tagged "Hidden" leaves the list but keeps its id, and so do all the others.
        TagHelper.actionSetTag(context, sentences[3], TagHelper.TAG_HIDDEN);
        // A hidden tag takes effect only when the table is loaded again.
        loadAsTheAppDoes();
        assertEquals(2218, ContentHelper.getAllSentencesNumber());
        // Index 3 now holds id 4, because hidden sentences close up the array without renumbering.
        assertEquals(4, ContentHelper.sentences[3].tempSentenceIDForUse);
        assertEquals(Arrays.asList(3), ids(ContentHelper.hiddenSentences));
        // Lookup by id still finds the hidden sentence.
        assertEquals("I'm twenty three years old.", ContentHelper.getSentenceBySentenceId("3").sentenceContent);
        assertTrue(!pool("all, no filter", GroupHelper.ITEM_ALL).contains(3));
    }

    @Test
    public void poolsKeepSentencesTheKindCanUse() {
        // Sentences over 30 words (13 of them) are left out of every pool; one-word sentences
        // cannot be rearranged.
        List<Integer> all = pool("all, no filter", GroupHelper.ITEM_ALL);
        // 2219 sentences less the 13 over 30 words leaves 2206.
        assertEquals(2206, all.size());
        assertTrue(all.contains(972) && !all.contains(2037));
        List<Integer> build = pool("build sentence", GroupHelper.ITEM_ALL);
        // Removing the five one-word sentences from 2206 leaves 2201; 972 and 1139 are among them.
        assertEquals(2201, build.size());
        assertTrue(!build.contains(972) && !build.contains(1139) && build.contains(973));
        // The last argument caps the pool, and "100" gives the first 100 ids.
        assertEquals(range(0, 100), ids(ContentHelper.getSentences(context, "all, no filter", GroupHelper.ITEM_ALL, "100")));
        // English sentences carry no learning word and no custom note.
        assertEquals(0, pool("fill in learned word", GroupHelper.ITEM_ALL).size());
        assertEquals(0, pool("other", GroupHelper.ITEM_ALL).size());
        // An unknown question kind gives an empty pool and does not fail.
        assertEquals(0, pool("no such kind", GroupHelper.ITEM_ALL).size());
    }

    @Test
    public void wordKindPools() {
        // The verb, noun, adjective and adverb pools are the ready-made id lists, cut to the filter.
        assertEquals(Arrays.asList(118), pool("verb", "##group 12"));
        assertEquals(Arrays.asList(562), pool("adverb", "##group 57"));
        // The other word kinds scan each sentence for their words.
        assertEquals(Arrays.asList(113, 115, 117), pool("preposition", "##group 12"));
        // Group 2 is ids 10 to 19, and only 15 to 19 contain a preposition.
        assertEquals(range(15, 20), pool("preposition", "##group 2"));
        assertTrue(pool("modal", "##group 12").isEmpty());
    }

    @Test
    public void groupFilters() {
        assertEquals(range(20, 30), pool("all, no filter", "##group 3"));
        List<Integer> oneAndThree = range(0, 10);
        oneAndThree.addAll(range(20, 30));
        // A comma-separated list joins the groups in group order.
        assertEquals(oneAndThree, pool("all, no filter", "##group 1,3"));
        // The last group holds the nine sentences left over.
        assertEquals(range(2210, 2219), pool("all, no filter", "##group 222"));
        // A group past the last one gives an empty pool.
        assertTrue(pool("all, no filter", "##group 223").isEmpty());
        // The pool rule still applies inside a group: "Hello." (972) cannot be rearranged.
        List<Integer> build = range(970, 980);
        build.remove(Integer.valueOf(972));
        // Group 98 is ids 970 to 979.
        assertEquals(build, pool("build sentence", "##group 98"));
    }

    @Test
    public void tagAndBookmarkFiltersListTheMarkedSentences() {
        assertTrue(pool("all, no filter", GroupHelper.ITEM_BOOKMARK).isEmpty());

        // As the sentence page does it; the lists keep their order and ignore the word count
        // and the sentence limit.
        BookmarkHelper.switchBookmarkASentence(context, null, "2037");
        BookmarkHelper.switchBookmarkASentence(context, null, "7");
        // The limit of "1" is ignored here. The bookmarks come back in the order they were made.
        assertEquals(Arrays.asList(2037, 7), ids(ContentHelper.getSentences(context, "all, no filter", GroupHelper.ITEM_BOOKMARK, "1")));
        // Switching a bookmarked sentence again removes its bookmark.
        BookmarkHelper.switchBookmarkASentence(context, null, "2037");
        assertEquals(Arrays.asList(7), pool("all, no filter", GroupHelper.ITEM_BOOKMARK));

        TagHelper.actionSetTag(context, ContentHelper.sentences[40], TagHelper.TAG_EASY);
        TagHelper.actionSetTag(context, ContentHelper.sentences[5], TagHelper.TAG_EASY);
        TagHelper.actionSetTag(context, ContentHelper.sentences[6], TagHelper.TAG_HARD);
        // Tagged sentences keep the order they were tagged in: 40, then 5.
        assertEquals(Arrays.asList(40, 5), pool("all, no filter", "tag_" + TagHelper.TAG_EASY));
        assertEquals(Arrays.asList(6), pool("build sentence", "tag_" + TagHelper.TAG_HARD));
        // Moving a sentence to another tag takes it out of the first.
        TagHelper.actionSetTag(context, ContentHelper.sentences[5], TagHelper.TAG_HARD);
        assertEquals(Arrays.asList(40), pool("all, no filter", "tag_" + TagHelper.TAG_EASY));
    }

    @Test
    public void reviewAndAgeFiltersFollowTheLastPractice() {
        long now = System.currentTimeMillis();
        int[] learned = {50, 51, 52};
        // Last practice was 10 days, 40 days and 30 hours ago. The first sentence counts as
        // learned through a listen.
        long[] ago = {10 * DAY, 40 * DAY, 30 * 60 * 60 * 1000L};
        for (int i = 0; i < learned.length; i++) {
            Sentence sentence = ContentHelper.sentences[learned[i]];
            ProgressHelper.updateSentenceTrackingCount(context, sentence, i == 0 ? ProgressHelper.LISTEN : ProgressHelper.PRACTICE);
            // The last practice time is stored per sentence id under "recent time_". Setting it
            // directly fakes the age.
            SharedPreferencesUtils.setLong(context, now - ago[i], "recent time_" + sentence.tempSentenceIDForUse);
        }

        // Learned sentences, the longest ago first.
        assertEquals(Arrays.asList(51, 50, 52), pool("all, no filter", GroupHelper.ITEM_REVIEW));
        // Each age filter lists only the sentences whose last practice falls in it: 30 hours in
        // yesterday, 10 days in a week, 40 days in a month.
        assertEquals(Arrays.asList(52), pool("all, no filter", GroupHelper.AGO_1_YESTERDAY));
        assertEquals(Arrays.asList(50), pool("all, no filter", GroupHelper.AGO_1_WEEK));
        assertTrue(pool("all, no filter", GroupHelper.AGO_2_WEEK).isEmpty());
        // The age filter also applies to the build-sentence pool.
        assertEquals(Arrays.asList(51), pool("build sentence", GroupHelper.AGO_1_MONTH));
        assertTrue(pool("all, no filter", GroupHelper.AGO_6_MONTH).isEmpty());
    }
}
