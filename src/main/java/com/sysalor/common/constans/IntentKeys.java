/*
 * String keys for values passed between screens as extras. Sender and receiver must use the same
 * constant, because an extras lookup under a key that was never set gets null or the default
 * value. Each key's string is its constant name in lower case, so all the keys are distinct.
 */
package com.sysalor.common.constans;

import org.jetbrains.annotations.NotNull;

/**
 * 统一所有页面传值Key
 */
public final class IntentKeys {
    @NotNull
    public static final String INTENT_SELECT_MAX = "intent_select_max";
    @NotNull
    public static final String INTENT_SELECT_MIN = "intent_select_min";
    @NotNull
    public static final String INTENT_MATERIAL = "intent_material";
    @NotNull
    public static final String INTENT_IMAGE_URIS = "intent_image_uris";
    @NotNull
    public static final String INTENT_JSON = "intent_json";
    @NotNull
    public static final String INTENT_URIS = "intent_uris";
    @NotNull
    public static final String INTENT_URI = "intent_uri";
    @NotNull
    public static final String INTENT_EXPORT_IDS = "intent_export_ids";
    @NotNull
    public static final String INTENT_EXPORT_EXPERT_ID = "intent_export_expert_id";
    @NotNull
    public static final String INTENT_BORDER_INFO = "intent_border_info";
    @NotNull
    public static final String INTENT_CLICK_POSITION = "intent_click_position";
    @NotNull
    public static final String INTENT_CAMERA_MODE = "intent_camera_mode";
    @NotNull
    public static final String INTENT_IS_SVIP_EQUITY = "intent_is_svip_equity";
    @NotNull
    public static final String INTENT_EXPERT = "intent_expert";
    @NotNull
    public static final String INTENT_PATH = "intent_path";
    public static final  IntentKeys INSTANCE = new IntentKeys();
}
