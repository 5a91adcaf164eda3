package com.bramerel.pip;

import com.core.corelibrary.CoreApp;
import com.bramerel.pip.model.StickerBean;
import com.bramerel.pip.util.StickerManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Application: hands the ad library its local config and holds the sticker list. Every screen gets
 * its own list of the same beans, so an unlocked pack shows as unlocked everywhere.
 */
public class App extends CoreApp {
    private static List<StickerBean> stickerList;

    @Override
    public void onCreate() {
        setLocalXml(R.xml.core_ad_config);
        super.onCreate();
    }

    /**
     * Built once, in StickerManager's order. A true free status means locked: the first two packs
     * start unlocked, the others need the download. Each call returns a new list, which a caller
     * may change and hand back through updateSticker.
     */
    public static List<StickerBean> getStickerList() {
        if (stickerList == null) {
            stickerList = new ArrayList<>();
            stickerList.add(new StickerBean(0, R.string.sticker_emoji, false, R.drawable.sticker_emoji, R.drawable.sticker_emoji_big, R.drawable.sticker_emoji_icon, StickerManager.initEmoji()));
            stickerList.add(new StickerBean(1, R.string.sticker_text, false, R.drawable.sticker_text, R.drawable.sticker_text_big, R.drawable.sticker_text_icon, StickerManager.initText()));
            stickerList.add(new StickerBean(2, R.string.sticker_women_hair, true, R.drawable.sticker_women_hair, R.drawable.sticker_women_hair_big, R.drawable.sticker_women_hair_icon, StickerManager.initWomenHairstyles()));
            stickerList.add(new StickerBean(3, R.string.sticker_men_hair, true, R.drawable.sticker_men_hair, R.drawable.sticker_men_hair_big, R.drawable.sticker_men_hair_icon, StickerManager.initMenHairstyles()));
            stickerList.add(new StickerBean(4, R.string.sticker_pupil, true, R.drawable.sticker_pupil, R.drawable.sticker_pupil_big, R.drawable.sticker_pupil_icon, StickerManager.initPupil()));
            stickerList.add(new StickerBean(5, R.string.sticker_eyebrow, true, R.drawable.sticker_eyebrow, R.drawable.sticker_eyebrow_big, R.drawable.sticker_eyebrow_icon, StickerManager.initEyebrow()));
            stickerList.add(new StickerBean(6, R.string.sticker_eyelash, true, R.drawable.sticker_eyelash, R.drawable.sticker_eyelash_big, R.drawable.sticker_eyelash_icon, StickerManager.initEyelash()));
            stickerList.add(new StickerBean(7, R.string.sticker_animal, true, R.drawable.sticker_animal, R.drawable.sticker_animal_big, R.drawable.sticker_animal_icon, StickerManager.initAnimal()));
            stickerList.add(new StickerBean(8, R.string.sticker_lips, true, R.drawable.sticker_lips, R.drawable.sticker_lips_big, R.drawable.sticker_lips_icon, StickerManager.initLips()));
            stickerList.add(new StickerBean(9, R.string.sticker_love, true, R.drawable.sticker_love, R.drawable.sticker_love_big, R.drawable.sticker_love_icon, StickerManager.initLove()));
        }
        return new ArrayList<>(stickerList);
    }

    public static void updateSticker(List<StickerBean> list) {
        stickerList = list;
    }
}
