/*
 * Builds fixed sticker catalogues for ten categories. Each catalogue is a list of sixteen
 * StickerBean.StickerDetailBean entries, and each entry pairs a string key with an Android
 * drawable resource id. Every public static method works alone: it constructs its sixteen entries,
 * appends them in numeric order and returns the list. There is no shared state and no call order
 * to respect. Each call allocates a fresh ArrayList and fresh entries, so a caller can sort,
 * filter or remove items without affecting what later calls return. The key at position i in every
 * list ends in the number i + 1, while the drawable names follow their own, sometimes different,
 * spelling.
 */
package com.bramerel.pip.util;

import com.bramerel.pip.R;
import com.bramerel.pip.model.StickerBean;

import java.util.ArrayList;

/**
 * Holds no fields, so the ten builders share nothing. A new category is another static method of
 * the same shape, with its own drawable resources, and leaves the existing builders untouched.
 */
public class StickerManager {

    //emoji
    public static ArrayList<StickerBean.StickerDetailBean> initEmoji(){
        // A new list is created on every call, so the returned catalogue belongs to the caller.
        // Two calls to initEmoji give two independent lists whose entries are distinct objects,
        // even though their keys and resource ids are equal.
        ArrayList<StickerBean.StickerDetailBean> mEmojiList = new ArrayList<>();
        // Keys here put an underscore before the number, emoji_1, while the resource drops it,
        // emoji1. The two spellings are independent, so renaming a drawable file changes only the
        // R.drawable reference and leaves the key unchanged.
        StickerBean.StickerDetailBean stickerDetailBean1 = new StickerBean.StickerDetailBean("emoji_1", R.drawable.emoji1);
        StickerBean.StickerDetailBean stickerDetailBean2 = new StickerBean.StickerDetailBean("emoji_2", R.drawable.emoji2);
        StickerBean.StickerDetailBean stickerDetailBean3 = new StickerBean.StickerDetailBean("emoji_3", R.drawable.emoji3);
        StickerBean.StickerDetailBean stickerDetailBean4 = new StickerBean.StickerDetailBean("emoji_4", R.drawable.emoji4);
        StickerBean.StickerDetailBean stickerDetailBean5 = new StickerBean.StickerDetailBean("emoji_5", R.drawable.emoji5);
        StickerBean.StickerDetailBean stickerDetailBean6 = new StickerBean.StickerDetailBean("emoji_6", R.drawable.emoji6);
        StickerBean.StickerDetailBean stickerDetailBean7 = new StickerBean.StickerDetailBean("emoji_7", R.drawable.emoji7);
        StickerBean.StickerDetailBean stickerDetailBean8 = new StickerBean.StickerDetailBean("emoji_8", R.drawable.emoji8);
        StickerBean.StickerDetailBean stickerDetailBean9 = new StickerBean.StickerDetailBean("emoji_9", R.drawable.emoji9);
        StickerBean.StickerDetailBean stickerDetailBean10 = new StickerBean.StickerDetailBean("emoji_10", R.drawable.emoji10);
        StickerBean.StickerDetailBean stickerDetailBean11 = new StickerBean.StickerDetailBean("emoji_11", R.drawable.emoji11);
        StickerBean.StickerDetailBean stickerDetailBean12 = new StickerBean.StickerDetailBean("emoji_12", R.drawable.emoji12);
        StickerBean.StickerDetailBean stickerDetailBean13 = new StickerBean.StickerDetailBean("emoji_13", R.drawable.emoji13);
        StickerBean.StickerDetailBean stickerDetailBean14 = new StickerBean.StickerDetailBean("emoji_14", R.drawable.emoji14);
        StickerBean.StickerDetailBean stickerDetailBean15 = new StickerBean.StickerDetailBean("emoji_15", R.drawable.emoji15);
        // Constructing an entry does not place it in the list. An entry declared here without a
        // matching add below would be missing from the returned catalogue, with no error, so each
        // new sticker needs both lines.
        StickerBean.StickerDetailBean stickerDetailBean16 = new StickerBean.StickerDetailBean("emoji_16", R.drawable.emoji16);

        // Insertion order fixes list position: stickerDetailBean1 lands at index 0 and
        // stickerDetailBean16 at index 15. Position p therefore holds key emoji_(p + 1); for
        // example, index 4 holds emoji_5 with R.drawable.emoji5.
        mEmojiList.add(stickerDetailBean1);
        mEmojiList.add(stickerDetailBean2);
        mEmojiList.add(stickerDetailBean3);
        mEmojiList.add(stickerDetailBean4);
        mEmojiList.add(stickerDetailBean5);
        mEmojiList.add(stickerDetailBean6);
        mEmojiList.add(stickerDetailBean7);
        mEmojiList.add(stickerDetailBean8);
        mEmojiList.add(stickerDetailBean9);
        mEmojiList.add(stickerDetailBean10);
        mEmojiList.add(stickerDetailBean11);
        mEmojiList.add(stickerDetailBean12);
        mEmojiList.add(stickerDetailBean13);
        mEmojiList.add(stickerDetailBean14);
        mEmojiList.add(stickerDetailBean15);
        // After this add the list has exactly sixteen elements. Valid indices are 0 through 15,
        // and get(16) on the result throws IndexOutOfBoundsException, as for any ArrayList.
        mEmojiList.add(stickerDetailBean16);
        // The result is never null or empty, since the sixteen adds above run unconditionally
        // before this return.
        return mEmojiList;
    }

    //text
    public static ArrayList<StickerBean.StickerDetailBean> initText(){
        // Same construction as the emoji builder, but for the text category. Here key and resource
        // both use an underscore, so text_7 pairs with R.drawable.text_7.
        ArrayList<StickerBean.StickerDetailBean> mTextList = new ArrayList<>();
        // Each R.drawable value is a constant generated by the Android build. A reference to a
        // drawable that does not exist stops compilation instead of failing when this method runs.
        StickerBean.StickerDetailBean stickerDetailBean1 = new StickerBean.StickerDetailBean("text_1", R.drawable.text_1);
        StickerBean.StickerDetailBean stickerDetailBean2 = new StickerBean.StickerDetailBean("text_2", R.drawable.text_2);
        StickerBean.StickerDetailBean stickerDetailBean3 = new StickerBean.StickerDetailBean("text_3", R.drawable.text_3);
        StickerBean.StickerDetailBean stickerDetailBean4 = new StickerBean.StickerDetailBean("text_4", R.drawable.text_4);
        StickerBean.StickerDetailBean stickerDetailBean5 = new StickerBean.StickerDetailBean("text_5", R.drawable.text_5);
        StickerBean.StickerDetailBean stickerDetailBean6 = new StickerBean.StickerDetailBean("text_6", R.drawable.text_6);
        StickerBean.StickerDetailBean stickerDetailBean7 = new StickerBean.StickerDetailBean("text_7", R.drawable.text_7);
        StickerBean.StickerDetailBean stickerDetailBean8 = new StickerBean.StickerDetailBean("text_8", R.drawable.text_8);
        StickerBean.StickerDetailBean stickerDetailBean9 = new StickerBean.StickerDetailBean("text_9", R.drawable.text_9);
        StickerBean.StickerDetailBean stickerDetailBean10 = new StickerBean.StickerDetailBean("text_10", R.drawable.text_10);
        StickerBean.StickerDetailBean stickerDetailBean11 = new StickerBean.StickerDetailBean("text_11", R.drawable.text_11);
        StickerBean.StickerDetailBean stickerDetailBean12 = new StickerBean.StickerDetailBean("text_12", R.drawable.text_12);
        StickerBean.StickerDetailBean stickerDetailBean13 = new StickerBean.StickerDetailBean("text_13", R.drawable.text_13);
        StickerBean.StickerDetailBean stickerDetailBean14 = new StickerBean.StickerDetailBean("text_14", R.drawable.text_14);
        StickerBean.StickerDetailBean stickerDetailBean15 = new StickerBean.StickerDetailBean("text_15", R.drawable.text_15);
        // The sixteenth text entry, key text_16. To extend the category, add text_17 here with its
        // drawable and add it after the last add below, so numbering and position stay aligned.
        StickerBean.StickerDetailBean stickerDetailBean16 = new StickerBean.StickerDetailBean("text_16", R.drawable.text_16);

        // Appending in numeric order keeps each index equal to the key number minus one: index 0
        // is text_1 and index 9 is text_10. Reordering these adds would shift every key's
        // position.
        mTextList.add(stickerDetailBean1);
        mTextList.add(stickerDetailBean2);
        mTextList.add(stickerDetailBean3);
        mTextList.add(stickerDetailBean4);
        mTextList.add(stickerDetailBean5);
        mTextList.add(stickerDetailBean6);
        mTextList.add(stickerDetailBean7);
        mTextList.add(stickerDetailBean8);
        mTextList.add(stickerDetailBean9);
        mTextList.add(stickerDetailBean10);
        mTextList.add(stickerDetailBean11);
        mTextList.add(stickerDetailBean12);
        mTextList.add(stickerDetailBean13);
        mTextList.add(stickerDetailBean14);
        mTextList.add(stickerDetailBean15);
        mTextList.add(stickerDetailBean16);
        // Returns the caller's own list. Clearing or changing it does not affect the next initText
        // call, which rebuilds everything from scratch.
        return mTextList;
    }

    //womenHairstyles
    public static ArrayList<StickerBean.StickerDetailBean> initWomenHairstyles(){
        // Women's hairstyle builder. Keys are spelled womenHair_n in camel case while resources
        // are women_hair_n, so one name cannot be derived from the other by a simple string rule
        // and both must be written out.
        ArrayList<StickerBean.StickerDetailBean> mWomenHairstylesList = new ArrayList<>();
        // Key womenHair_1 with R.drawable.women_hair_1 ends up at index 0 after the adds below.
        StickerBean.StickerDetailBean stickerDetailBean1 = new StickerBean.StickerDetailBean("womenHair_1", R.drawable.women_hair_1);
        StickerBean.StickerDetailBean stickerDetailBean2 = new StickerBean.StickerDetailBean("womenHair_2", R.drawable.women_hair_2);
        StickerBean.StickerDetailBean stickerDetailBean3 = new StickerBean.StickerDetailBean("womenHair_3", R.drawable.women_hair_3);
        StickerBean.StickerDetailBean stickerDetailBean4 = new StickerBean.StickerDetailBean("womenHair_4", R.drawable.women_hair_4);
        StickerBean.StickerDetailBean stickerDetailBean5 = new StickerBean.StickerDetailBean("womenHair_5", R.drawable.women_hair_5);
        StickerBean.StickerDetailBean stickerDetailBean6 = new StickerBean.StickerDetailBean("womenHair_6", R.drawable.women_hair_6);
        StickerBean.StickerDetailBean stickerDetailBean7 = new StickerBean.StickerDetailBean("womenHair_7", R.drawable.women_hair_7);
        StickerBean.StickerDetailBean stickerDetailBean8 = new StickerBean.StickerDetailBean("womenHair_8", R.drawable.women_hair_8);
        StickerBean.StickerDetailBean stickerDetailBean9 = new StickerBean.StickerDetailBean("womenHair_9", R.drawable.women_hair_9);
        StickerBean.StickerDetailBean stickerDetailBean10 = new StickerBean.StickerDetailBean("womenHair_10", R.drawable.women_hair_10);
        StickerBean.StickerDetailBean stickerDetailBean11 = new StickerBean.StickerDetailBean("womenHair_11", R.drawable.women_hair_11);
        StickerBean.StickerDetailBean stickerDetailBean12 = new StickerBean.StickerDetailBean("womenHair_12", R.drawable.women_hair_12);
        StickerBean.StickerDetailBean stickerDetailBean13 = new StickerBean.StickerDetailBean("womenHair_13", R.drawable.women_hair_13);
        StickerBean.StickerDetailBean stickerDetailBean14 = new StickerBean.StickerDetailBean("womenHair_14", R.drawable.women_hair_14);
        StickerBean.StickerDetailBean stickerDetailBean15 = new StickerBean.StickerDetailBean("womenHair_15", R.drawable.women_hair_15);
        StickerBean.StickerDetailBean stickerDetailBean16 = new StickerBean.StickerDetailBean("womenHair_16", R.drawable.women_hair_16);

        // Adding in order 1 to 16 keeps the list ordered by key number. Plain string ordering of
        // the keys would differ, putting womenHair_10 before womenHair_2, so any lookup by
        // position depends on this insertion order, not on sorting the keys.
        mWomenHairstylesList.add(stickerDetailBean1);
        mWomenHairstylesList.add(stickerDetailBean2);
        mWomenHairstylesList.add(stickerDetailBean3);
        mWomenHairstylesList.add(stickerDetailBean4);
        mWomenHairstylesList.add(stickerDetailBean5);
        mWomenHairstylesList.add(stickerDetailBean6);
        mWomenHairstylesList.add(stickerDetailBean7);
        mWomenHairstylesList.add(stickerDetailBean8);
        mWomenHairstylesList.add(stickerDetailBean9);
        mWomenHairstylesList.add(stickerDetailBean10);
        mWomenHairstylesList.add(stickerDetailBean11);
        mWomenHairstylesList.add(stickerDetailBean12);
        mWomenHairstylesList.add(stickerDetailBean13);
        mWomenHairstylesList.add(stickerDetailBean14);
        mWomenHairstylesList.add(stickerDetailBean15);
        mWomenHairstylesList.add(stickerDetailBean16);
        // The finished list holds sixteen distinct keys. Nothing checks for duplicates, so
        // uniqueness rests entirely on the literals above.
        return mWomenHairstylesList;
    }

    //menHairstyles
    public static ArrayList<StickerBean.StickerDetailBean> initMenHairstyles(){
        // Men's hairstyle builder. Its keys use menHair_n while its resources use mens_hair_n,
        // with an extra s, so a key and a resource name are not interchangeable.
        ArrayList<StickerBean.StickerDetailBean> mMenHairstylesList = new ArrayList<>();
        // menHair_1 maps to R.drawable.mens_hair_1. A misspelled resource name would fail
        // compilation, but a misspelled key string would compile and only show up where the key is
        // used.
        StickerBean.StickerDetailBean stickerDetailBean1 = new StickerBean.StickerDetailBean("menHair_1", R.drawable.mens_hair_1);
        StickerBean.StickerDetailBean stickerDetailBean2 = new StickerBean.StickerDetailBean("menHair_2", R.drawable.mens_hair_2);
        StickerBean.StickerDetailBean stickerDetailBean3 = new StickerBean.StickerDetailBean("menHair_3", R.drawable.mens_hair_3);
        StickerBean.StickerDetailBean stickerDetailBean4 = new StickerBean.StickerDetailBean("menHair_4", R.drawable.mens_hair_4);
        StickerBean.StickerDetailBean stickerDetailBean5 = new StickerBean.StickerDetailBean("menHair_5", R.drawable.mens_hair_5);
        StickerBean.StickerDetailBean stickerDetailBean6 = new StickerBean.StickerDetailBean("menHair_6", R.drawable.mens_hair_6);
        StickerBean.StickerDetailBean stickerDetailBean7 = new StickerBean.StickerDetailBean("menHair_7", R.drawable.mens_hair_7);
        StickerBean.StickerDetailBean stickerDetailBean8 = new StickerBean.StickerDetailBean("menHair_8", R.drawable.mens_hair_8);
        StickerBean.StickerDetailBean stickerDetailBean9 = new StickerBean.StickerDetailBean("menHair_9", R.drawable.mens_hair_9);
        StickerBean.StickerDetailBean stickerDetailBean10 = new StickerBean.StickerDetailBean("menHair_10", R.drawable.mens_hair_10);
        StickerBean.StickerDetailBean stickerDetailBean11 = new StickerBean.StickerDetailBean("menHair_11", R.drawable.mens_hair_11);
        StickerBean.StickerDetailBean stickerDetailBean12 = new StickerBean.StickerDetailBean("menHair_12", R.drawable.mens_hair_12);
        StickerBean.StickerDetailBean stickerDetailBean13 = new StickerBean.StickerDetailBean("menHair_13", R.drawable.mens_hair_13);
        StickerBean.StickerDetailBean stickerDetailBean14 = new StickerBean.StickerDetailBean("menHair_14", R.drawable.mens_hair_14);
        StickerBean.StickerDetailBean stickerDetailBean15 = new StickerBean.StickerDetailBean("menHair_15", R.drawable.mens_hair_15);
        StickerBean.StickerDetailBean stickerDetailBean16 = new StickerBean.StickerDetailBean("menHair_16", R.drawable.mens_hair_16);

        // Position p holds menHair_(p + 1); for instance, index 11 holds menHair_12 and
        // R.drawable.mens_hair_12.
        mMenHairstylesList.add(stickerDetailBean1);
        mMenHairstylesList.add(stickerDetailBean2);
        mMenHairstylesList.add(stickerDetailBean3);
        mMenHairstylesList.add(stickerDetailBean4);
        mMenHairstylesList.add(stickerDetailBean5);
        mMenHairstylesList.add(stickerDetailBean6);
        mMenHairstylesList.add(stickerDetailBean7);
        mMenHairstylesList.add(stickerDetailBean8);
        mMenHairstylesList.add(stickerDetailBean9);
        mMenHairstylesList.add(stickerDetailBean10);
        mMenHairstylesList.add(stickerDetailBean11);
        mMenHairstylesList.add(stickerDetailBean12);
        mMenHairstylesList.add(stickerDetailBean13);
        mMenHairstylesList.add(stickerDetailBean14);
        mMenHairstylesList.add(stickerDetailBean15);
        mMenHairstylesList.add(stickerDetailBean16);
        // Each call allocates sixteen new entries and a new list, so repeated calls repeat that
        // whole allocation.
        return mMenHairstylesList;
    }

    //pupil
    public static ArrayList<StickerBean.StickerDetailBean> initPupil(){
        // Pupil builder with the same pattern; key and drawable share the pupil_n spelling, so key
        // pupil_3 pairs with R.drawable.pupil_3.
        ArrayList<StickerBean.StickerDetailBean> mPupilList = new ArrayList<>();
        // All entries are built before any is added. That order has no effect, because each
        // constructor call takes only literals and does not depend on the list.
        StickerBean.StickerDetailBean stickerDetailBean1 = new StickerBean.StickerDetailBean("pupil_1", R.drawable.pupil_1);
        StickerBean.StickerDetailBean stickerDetailBean2 = new StickerBean.StickerDetailBean("pupil_2", R.drawable.pupil_2);
        StickerBean.StickerDetailBean stickerDetailBean3 = new StickerBean.StickerDetailBean("pupil_3", R.drawable.pupil_3);
        StickerBean.StickerDetailBean stickerDetailBean4 = new StickerBean.StickerDetailBean("pupil_4", R.drawable.pupil_4);
        StickerBean.StickerDetailBean stickerDetailBean5 = new StickerBean.StickerDetailBean("pupil_5", R.drawable.pupil_5);
        StickerBean.StickerDetailBean stickerDetailBean6 = new StickerBean.StickerDetailBean("pupil_6", R.drawable.pupil_6);
        StickerBean.StickerDetailBean stickerDetailBean7 = new StickerBean.StickerDetailBean("pupil_7", R.drawable.pupil_7);
        StickerBean.StickerDetailBean stickerDetailBean8 = new StickerBean.StickerDetailBean("pupil_8", R.drawable.pupil_8);
        StickerBean.StickerDetailBean stickerDetailBean9 = new StickerBean.StickerDetailBean("pupil_9", R.drawable.pupil_9);
        StickerBean.StickerDetailBean stickerDetailBean10 = new StickerBean.StickerDetailBean("pupil_10", R.drawable.pupil_10);
        StickerBean.StickerDetailBean stickerDetailBean11 = new StickerBean.StickerDetailBean("pupil_11", R.drawable.pupil_11);
        StickerBean.StickerDetailBean stickerDetailBean12 = new StickerBean.StickerDetailBean("pupil_12", R.drawable.pupil_12);
        StickerBean.StickerDetailBean stickerDetailBean13 = new StickerBean.StickerDetailBean("pupil_13", R.drawable.pupil_13);
        StickerBean.StickerDetailBean stickerDetailBean14 = new StickerBean.StickerDetailBean("pupil_14", R.drawable.pupil_14);
        StickerBean.StickerDetailBean stickerDetailBean15 = new StickerBean.StickerDetailBean("pupil_15", R.drawable.pupil_15);
        // Last pupil entry; it becomes index 15 once the adds below run.
        StickerBean.StickerDetailBean stickerDetailBean16 = new StickerBean.StickerDetailBean("pupil_16", R.drawable.pupil_16);

        // The list starts empty and grows by one per add. After these sixteen calls, size() is 16
        // and element order matches the numbers in the keys.
        mPupilList.add(stickerDetailBean1);
        mPupilList.add(stickerDetailBean2);
        mPupilList.add(stickerDetailBean3);
        mPupilList.add(stickerDetailBean4);
        mPupilList.add(stickerDetailBean5);
        mPupilList.add(stickerDetailBean6);
        mPupilList.add(stickerDetailBean7);
        mPupilList.add(stickerDetailBean8);
        mPupilList.add(stickerDetailBean9);
        mPupilList.add(stickerDetailBean10);
        mPupilList.add(stickerDetailBean11);
        mPupilList.add(stickerDetailBean12);
        mPupilList.add(stickerDetailBean13);
        mPupilList.add(stickerDetailBean14);
        mPupilList.add(stickerDetailBean15);
        mPupilList.add(stickerDetailBean16);
        // The returned list is independent of every other builder's list; no entry object is
        // shared between categories.
        return mPupilList;
    }

    //eyebrow
    public static ArrayList<StickerBean.StickerDetailBean> initEyebrow(){
        // Eyebrow entries use eyebrow_n for both key and drawable. Each category has its own key
        // prefix, so keys from different builders do not collide even though every builder numbers
        // from 1 to 16.
        ArrayList<StickerBean.StickerDetailBean> mEyebrowList = new ArrayList<>();
        // eyebrow_1 with R.drawable.eyebrow_1 comes first. Key numbers start at 1, not 0, so each
        // key number is one ahead of its list index.
        StickerBean.StickerDetailBean stickerDetailBean1 = new StickerBean.StickerDetailBean("eyebrow_1", R.drawable.eyebrow_1);
        StickerBean.StickerDetailBean stickerDetailBean2 = new StickerBean.StickerDetailBean("eyebrow_2", R.drawable.eyebrow_2);
        StickerBean.StickerDetailBean stickerDetailBean3 = new StickerBean.StickerDetailBean("eyebrow_3", R.drawable.eyebrow_3);
        StickerBean.StickerDetailBean stickerDetailBean4 = new StickerBean.StickerDetailBean("eyebrow_4", R.drawable.eyebrow_4);
        StickerBean.StickerDetailBean stickerDetailBean5 = new StickerBean.StickerDetailBean("eyebrow_5", R.drawable.eyebrow_5);
        StickerBean.StickerDetailBean stickerDetailBean6 = new StickerBean.StickerDetailBean("eyebrow_6", R.drawable.eyebrow_6);
        StickerBean.StickerDetailBean stickerDetailBean7 = new StickerBean.StickerDetailBean("eyebrow_7", R.drawable.eyebrow_7);
        StickerBean.StickerDetailBean stickerDetailBean8 = new StickerBean.StickerDetailBean("eyebrow_8", R.drawable.eyebrow_8);
        StickerBean.StickerDetailBean stickerDetailBean9 = new StickerBean.StickerDetailBean("eyebrow_9", R.drawable.eyebrow_9);
        StickerBean.StickerDetailBean stickerDetailBean10 = new StickerBean.StickerDetailBean("eyebrow_10", R.drawable.eyebrow_10);
        StickerBean.StickerDetailBean stickerDetailBean11 = new StickerBean.StickerDetailBean("eyebrow_11", R.drawable.eyebrow_11);
        StickerBean.StickerDetailBean stickerDetailBean12 = new StickerBean.StickerDetailBean("eyebrow_12", R.drawable.eyebrow_12);
        StickerBean.StickerDetailBean stickerDetailBean13 = new StickerBean.StickerDetailBean("eyebrow_13", R.drawable.eyebrow_13);
        StickerBean.StickerDetailBean stickerDetailBean14 = new StickerBean.StickerDetailBean("eyebrow_14", R.drawable.eyebrow_14);
        StickerBean.StickerDetailBean stickerDetailBean15 = new StickerBean.StickerDetailBean("eyebrow_15", R.drawable.eyebrow_15);
        StickerBean.StickerDetailBean stickerDetailBean16 = new StickerBean.StickerDetailBean("eyebrow_16", R.drawable.eyebrow_16);

        // Add order decides position for any code that iterates this list in order; index 7 holds
        // eyebrow_8.
        mEyebrowList.add(stickerDetailBean1);
        mEyebrowList.add(stickerDetailBean2);
        mEyebrowList.add(stickerDetailBean3);
        mEyebrowList.add(stickerDetailBean4);
        mEyebrowList.add(stickerDetailBean5);
        mEyebrowList.add(stickerDetailBean6);
        mEyebrowList.add(stickerDetailBean7);
        mEyebrowList.add(stickerDetailBean8);
        mEyebrowList.add(stickerDetailBean9);
        mEyebrowList.add(stickerDetailBean10);
        mEyebrowList.add(stickerDetailBean11);
        mEyebrowList.add(stickerDetailBean12);
        mEyebrowList.add(stickerDetailBean13);
        mEyebrowList.add(stickerDetailBean14);
        mEyebrowList.add(stickerDetailBean15);
        mEyebrowList.add(stickerDetailBean16);
        // Sixteen entries, numbered eyebrow_1 through eyebrow_16 in list order.
        return mEyebrowList;
    }

    //eyelash
    public static ArrayList<StickerBean.StickerDetailBean> initEyelash(){
        // Eyelash builder; eyelash_n keys match eyelash_n drawables, the same underscore
        // convention as pupil and eyebrow.
        ArrayList<StickerBean.StickerDetailBean> mEyelashList = new ArrayList<>();
        // As with every entry here, the constructor receives a string literal and an int resource
        // id, so neither argument can be null.
        StickerBean.StickerDetailBean stickerDetailBean1 = new StickerBean.StickerDetailBean("eyelash_1", R.drawable.eyelash_1);
        StickerBean.StickerDetailBean stickerDetailBean2 = new StickerBean.StickerDetailBean("eyelash_2", R.drawable.eyelash_2);
        StickerBean.StickerDetailBean stickerDetailBean3 = new StickerBean.StickerDetailBean("eyelash_3", R.drawable.eyelash_3);
        StickerBean.StickerDetailBean stickerDetailBean4 = new StickerBean.StickerDetailBean("eyelash_4", R.drawable.eyelash_4);
        StickerBean.StickerDetailBean stickerDetailBean5 = new StickerBean.StickerDetailBean("eyelash_5", R.drawable.eyelash_5);
        StickerBean.StickerDetailBean stickerDetailBean6 = new StickerBean.StickerDetailBean("eyelash_6", R.drawable.eyelash_6);
        StickerBean.StickerDetailBean stickerDetailBean7 = new StickerBean.StickerDetailBean("eyelash_7", R.drawable.eyelash_7);
        StickerBean.StickerDetailBean stickerDetailBean8 = new StickerBean.StickerDetailBean("eyelash_8", R.drawable.eyelash_8);
        StickerBean.StickerDetailBean stickerDetailBean9 = new StickerBean.StickerDetailBean("eyelash_9", R.drawable.eyelash_9);
        StickerBean.StickerDetailBean stickerDetailBean10 = new StickerBean.StickerDetailBean("eyelash_10", R.drawable.eyelash_10);
        StickerBean.StickerDetailBean stickerDetailBean11 = new StickerBean.StickerDetailBean("eyelash_11", R.drawable.eyelash_11);
        StickerBean.StickerDetailBean stickerDetailBean12 = new StickerBean.StickerDetailBean("eyelash_12", R.drawable.eyelash_12);
        StickerBean.StickerDetailBean stickerDetailBean13 = new StickerBean.StickerDetailBean("eyelash_13", R.drawable.eyelash_13);
        StickerBean.StickerDetailBean stickerDetailBean14 = new StickerBean.StickerDetailBean("eyelash_14", R.drawable.eyelash_14);
        StickerBean.StickerDetailBean stickerDetailBean15 = new StickerBean.StickerDetailBean("eyelash_15", R.drawable.eyelash_15);
        StickerBean.StickerDetailBean stickerDetailBean16 = new StickerBean.StickerDetailBean("eyelash_16", R.drawable.eyelash_16);

        // Sixteen appends in key order; index 13 ends up holding eyelash_14.
        mEyelashList.add(stickerDetailBean1);
        mEyelashList.add(stickerDetailBean2);
        mEyelashList.add(stickerDetailBean3);
        mEyelashList.add(stickerDetailBean4);
        mEyelashList.add(stickerDetailBean5);
        mEyelashList.add(stickerDetailBean6);
        mEyelashList.add(stickerDetailBean7);
        mEyelashList.add(stickerDetailBean8);
        mEyelashList.add(stickerDetailBean9);
        mEyelashList.add(stickerDetailBean10);
        mEyelashList.add(stickerDetailBean11);
        mEyelashList.add(stickerDetailBean12);
        mEyelashList.add(stickerDetailBean13);
        mEyelashList.add(stickerDetailBean14);
        mEyelashList.add(stickerDetailBean15);
        mEyelashList.add(stickerDetailBean16);
        // Returns a fully populated list of sixteen eyelash entries, owned by the caller.
        return mEyelashList;
    }

    //animal
    public static ArrayList<StickerBean.StickerDetailBean> initAnimal(){
        // Animal builder; animal_n keys with animal_n drawables, built and appended the same way
        // as the other categories.
        ArrayList<StickerBean.StickerDetailBean> mAnimalList = new ArrayList<>();
        // animal_1 goes to index 0; the offset of one between key number and index holds for every
        // entry in this method.
        StickerBean.StickerDetailBean stickerDetailBean1 = new StickerBean.StickerDetailBean("animal_1", R.drawable.animal_1);
        StickerBean.StickerDetailBean stickerDetailBean2 = new StickerBean.StickerDetailBean("animal_2", R.drawable.animal_2);
        StickerBean.StickerDetailBean stickerDetailBean3 = new StickerBean.StickerDetailBean("animal_3", R.drawable.animal_3);
        StickerBean.StickerDetailBean stickerDetailBean4 = new StickerBean.StickerDetailBean("animal_4", R.drawable.animal_4);
        StickerBean.StickerDetailBean stickerDetailBean5 = new StickerBean.StickerDetailBean("animal_5", R.drawable.animal_5);
        StickerBean.StickerDetailBean stickerDetailBean6 = new StickerBean.StickerDetailBean("animal_6", R.drawable.animal_6);
        StickerBean.StickerDetailBean stickerDetailBean7 = new StickerBean.StickerDetailBean("animal_7", R.drawable.animal_7);
        StickerBean.StickerDetailBean stickerDetailBean8 = new StickerBean.StickerDetailBean("animal_8", R.drawable.animal_8);
        StickerBean.StickerDetailBean stickerDetailBean9 = new StickerBean.StickerDetailBean("animal_9", R.drawable.animal_9);
        StickerBean.StickerDetailBean stickerDetailBean10 = new StickerBean.StickerDetailBean("animal_10", R.drawable.animal_10);
        StickerBean.StickerDetailBean stickerDetailBean11 = new StickerBean.StickerDetailBean("animal_11", R.drawable.animal_11);
        StickerBean.StickerDetailBean stickerDetailBean12 = new StickerBean.StickerDetailBean("animal_12", R.drawable.animal_12);
        StickerBean.StickerDetailBean stickerDetailBean13 = new StickerBean.StickerDetailBean("animal_13", R.drawable.animal_13);
        StickerBean.StickerDetailBean stickerDetailBean14 = new StickerBean.StickerDetailBean("animal_14", R.drawable.animal_14);
        StickerBean.StickerDetailBean stickerDetailBean15 = new StickerBean.StickerDetailBean("animal_15", R.drawable.animal_15);
        StickerBean.StickerDetailBean stickerDetailBean16 = new StickerBean.StickerDetailBean("animal_16", R.drawable.animal_16);

        // Removing the add for animal_5, say, would shorten the list to fifteen and shift each
        // later entry down one index, moving animal_9 from index 8 to index 7.
        mAnimalList.add(stickerDetailBean1);
        mAnimalList.add(stickerDetailBean2);
        mAnimalList.add(stickerDetailBean3);
        mAnimalList.add(stickerDetailBean4);
        mAnimalList.add(stickerDetailBean5);
        mAnimalList.add(stickerDetailBean6);
        mAnimalList.add(stickerDetailBean7);
        mAnimalList.add(stickerDetailBean8);
        mAnimalList.add(stickerDetailBean9);
        mAnimalList.add(stickerDetailBean10);
        mAnimalList.add(stickerDetailBean11);
        mAnimalList.add(stickerDetailBean12);
        mAnimalList.add(stickerDetailBean13);
        mAnimalList.add(stickerDetailBean14);
        mAnimalList.add(stickerDetailBean15);
        mAnimalList.add(stickerDetailBean16);
        // The result is a plain ArrayList, so callers can add their own entries to it without
        // affecting any other call.
        return mAnimalList;
    }

    //lips
    public static ArrayList<StickerBean.StickerDetailBean> initLips(){
        // Lips builder; key and drawable share the lips_n spelling, so lips_10 pairs with
        // R.drawable.lips_10.
        ArrayList<StickerBean.StickerDetailBean> mLipsList = new ArrayList<>();
        // First lips entry, landing at index 0.
        StickerBean.StickerDetailBean stickerDetailBean1 = new StickerBean.StickerDetailBean("lips_1", R.drawable.lips_1);
        StickerBean.StickerDetailBean stickerDetailBean2 = new StickerBean.StickerDetailBean("lips_2", R.drawable.lips_2);
        StickerBean.StickerDetailBean stickerDetailBean3 = new StickerBean.StickerDetailBean("lips_3", R.drawable.lips_3);
        StickerBean.StickerDetailBean stickerDetailBean4 = new StickerBean.StickerDetailBean("lips_4", R.drawable.lips_4);
        StickerBean.StickerDetailBean stickerDetailBean5 = new StickerBean.StickerDetailBean("lips_5", R.drawable.lips_5);
        StickerBean.StickerDetailBean stickerDetailBean6 = new StickerBean.StickerDetailBean("lips_6", R.drawable.lips_6);
        StickerBean.StickerDetailBean stickerDetailBean7 = new StickerBean.StickerDetailBean("lips_7", R.drawable.lips_7);
        StickerBean.StickerDetailBean stickerDetailBean8 = new StickerBean.StickerDetailBean("lips_8", R.drawable.lips_8);
        StickerBean.StickerDetailBean stickerDetailBean9 = new StickerBean.StickerDetailBean("lips_9", R.drawable.lips_9);
        StickerBean.StickerDetailBean stickerDetailBean10 = new StickerBean.StickerDetailBean("lips_10", R.drawable.lips_10);
        StickerBean.StickerDetailBean stickerDetailBean11 = new StickerBean.StickerDetailBean("lips_11", R.drawable.lips_11);
        StickerBean.StickerDetailBean stickerDetailBean12 = new StickerBean.StickerDetailBean("lips_12", R.drawable.lips_12);
        StickerBean.StickerDetailBean stickerDetailBean13 = new StickerBean.StickerDetailBean("lips_13", R.drawable.lips_13);
        StickerBean.StickerDetailBean stickerDetailBean14 = new StickerBean.StickerDetailBean("lips_14", R.drawable.lips_14);
        StickerBean.StickerDetailBean stickerDetailBean15 = new StickerBean.StickerDetailBean("lips_15", R.drawable.lips_15);
        StickerBean.StickerDetailBean stickerDetailBean16 = new StickerBean.StickerDetailBean("lips_16", R.drawable.lips_16);

        // Appending in the order declared above puts lips_1 through lips_16 at positions 0 to 15.
        mLipsList.add(stickerDetailBean1);
        mLipsList.add(stickerDetailBean2);
        mLipsList.add(stickerDetailBean3);
        mLipsList.add(stickerDetailBean4);
        mLipsList.add(stickerDetailBean5);
        mLipsList.add(stickerDetailBean6);
        mLipsList.add(stickerDetailBean7);
        mLipsList.add(stickerDetailBean8);
        mLipsList.add(stickerDetailBean9);
        mLipsList.add(stickerDetailBean10);
        mLipsList.add(stickerDetailBean11);
        mLipsList.add(stickerDetailBean12);
        mLipsList.add(stickerDetailBean13);
        mLipsList.add(stickerDetailBean14);
        mLipsList.add(stickerDetailBean15);
        mLipsList.add(stickerDetailBean16);
        // Each call returns sixteen new lips entries in a new list.
        return mLipsList;
    }

    //love
    public static ArrayList<StickerBean.StickerDetailBean> initLove(){
        // Love builder. As with emoji, the key has an underscore that the drawable name lacks: key
        // love_1 pairs with R.drawable.love1, and key love_16 with R.drawable.love16.
        ArrayList<StickerBean.StickerDetailBean> mLoveList = new ArrayList<>();
        // Entry for love_1. The constructor takes key and resource as separate arguments, so
        // changing only the key leaves the drawable as it is, and changing only the resource
        // leaves the key as it is.
        StickerBean.StickerDetailBean stickerDetailBean1 = new StickerBean.StickerDetailBean("love_1", R.drawable.love1);
        StickerBean.StickerDetailBean stickerDetailBean2 = new StickerBean.StickerDetailBean("love_2", R.drawable.love2);
        StickerBean.StickerDetailBean stickerDetailBean3 = new StickerBean.StickerDetailBean("love_3", R.drawable.love3);
        StickerBean.StickerDetailBean stickerDetailBean4 = new StickerBean.StickerDetailBean("love_4", R.drawable.love4);
        StickerBean.StickerDetailBean stickerDetailBean5 = new StickerBean.StickerDetailBean("love_5", R.drawable.love5);
        StickerBean.StickerDetailBean stickerDetailBean6 = new StickerBean.StickerDetailBean("love_6", R.drawable.love6);
        StickerBean.StickerDetailBean stickerDetailBean7 = new StickerBean.StickerDetailBean("love_7", R.drawable.love7);
        StickerBean.StickerDetailBean stickerDetailBean8 = new StickerBean.StickerDetailBean("love_8", R.drawable.love8);
        StickerBean.StickerDetailBean stickerDetailBean9 = new StickerBean.StickerDetailBean("love_9", R.drawable.love9);
        StickerBean.StickerDetailBean stickerDetailBean10 = new StickerBean.StickerDetailBean("love_10", R.drawable.love10);
        StickerBean.StickerDetailBean stickerDetailBean11 = new StickerBean.StickerDetailBean("love_11", R.drawable.love11);
        StickerBean.StickerDetailBean stickerDetailBean12 = new StickerBean.StickerDetailBean("love_12", R.drawable.love12);
        StickerBean.StickerDetailBean stickerDetailBean13 = new StickerBean.StickerDetailBean("love_13", R.drawable.love13);
        StickerBean.StickerDetailBean stickerDetailBean14 = new StickerBean.StickerDetailBean("love_14", R.drawable.love14);
        StickerBean.StickerDetailBean stickerDetailBean15 = new StickerBean.StickerDetailBean("love_15", R.drawable.love15);
        StickerBean.StickerDetailBean stickerDetailBean16 = new StickerBean.StickerDetailBean("love_16", R.drawable.love16);

        // Insertion order sets the positions: index 0 is love_1 and index 15 is love_16, the same
        // sixteen-entry layout as every other category.
        mLoveList.add(stickerDetailBean1);
        mLoveList.add(stickerDetailBean2);
        mLoveList.add(stickerDetailBean3);
        mLoveList.add(stickerDetailBean4);
        mLoveList.add(stickerDetailBean5);
        mLoveList.add(stickerDetailBean6);
        mLoveList.add(stickerDetailBean7);
        mLoveList.add(stickerDetailBean8);
        mLoveList.add(stickerDetailBean9);
        mLoveList.add(stickerDetailBean10);
        mLoveList.add(stickerDetailBean11);
        mLoveList.add(stickerDetailBean12);
        mLoveList.add(stickerDetailBean13);
        mLoveList.add(stickerDetailBean14);
        mLoveList.add(stickerDetailBean15);
        mLoveList.add(stickerDetailBean16);
        // Returns the caller's own list; like the other nine builders, this method does nothing
        // beyond allocating and filling it.
        return mLoveList;
    }
}
