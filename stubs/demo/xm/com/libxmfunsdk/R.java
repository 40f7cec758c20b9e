// Stand-in for the XM camera SDK's resource class: its entries point at the app's resources of the same use
// (the spinner list at the app's one-RecyclerView list layout).
package demo.xm.com.libxmfunsdk;

public final class R {
    public static final class color {
        public static final int wnd_cover_gray = com.cytaza.xingfenqinxuan.R.color.black40;
        public static final int black = com.cytaza.xingfenqinxuan.R.color.black;
        public static final int default_normal_text_color = com.cytaza.xingfenqinxuan.R.color.color_333;
    }

    public static final class drawable {
        public static final int icon_play = com.cytaza.xingfenqinxuan.R.drawable.ic_camera_play;
        public static final int progressbar_circle = com.cytaza.xingfenqinxuan.R.drawable.ic_progress_loading;
    }

    public static final class layout {
        public static final int xm_ui_view_extraspinner = com.cytaza.xingfenqinxuan.R.layout.popup_ai_list;
    }

    public static final class id {
        public static final int rv_extraspinner = com.cytaza.xingfenqinxuan.R.id.rv_ai_model;
        public static final int xm_root_layout = android.R.id.content;
    }

    public static final class string {
        public static final int waiting = com.cytaza.xingfenqinxuan.R.string.loading;
        public static final int libfunsdk_device_video_buffer_waiting = com.cytaza.xingfenqinxuan.R.string.loading;
        public static final int libfunsdk_device_wake_up = com.cytaza.xingfenqinxuan.R.string.device_in_connection;
        public static final int libfunsdk_device_connect_media_waiting = com.cytaza.xingfenqinxuan.R.string.device_in_connection;
        public static final int libfunsdk_state_can_not_play = com.cytaza.xingfenqinxuan.R.string.play_failed;
    }
}
