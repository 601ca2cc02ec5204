package com.lansanix.gsrtcbustimetable;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f040000;
        public static final int activity_vertical_margin=0x7f040001;
    }
    public static final class drawable {
        public static final int bg=0x7f020000;
        public static final int bg_cell=0x7f020001;
        public static final int bg_cell_null=0x7f020002;
        public static final int green_bt=0x7f020003;
        public static final int grn=0x7f020004;
        public static final int ic_launcher=0x7f020005;
        public static final int icon=0x7f020006;
        public static final int next=0x7f020007;
        public static final int top_bar=0x7f020008;
    }
    public static final class id {
        public static final int ab_bg=0x7f070000;
        public static final int ab_cell=0x7f070001;
        public static final int ab_from=0x7f070002;
        public static final int ab_menu=0x7f07000a;
        public static final int ab_more=0x7f070005;
        public static final int ab_navigation=0x7f070006;
        public static final int ab_time=0x7f070004;
        public static final int ab_to=0x7f070003;
        public static final int ab_tv_title=0x7f070007;
        public static final int ad=0x7f070009;
        public static final int bd_fm=0x7f07000d;
        public static final int bd_fmt=0x7f07000e;
        public static final int bd_time=0x7f070010;
        public static final int bd_timet=0x7f070012;
        public static final int bd_title=0x7f07000c;
        public static final int bd_to=0x7f07000f;
        public static final int bd_tot=0x7f070011;
        public static final int bd_type=0x7f070014;
        public static final int bd_typet=0x7f070016;
        public static final int bd_via=0x7f070013;
        public static final int bd_viat=0x7f070015;
        public static final int ci_bg=0x7f070017;
        public static final int ci_cell_bg=0x7f070018;
        public static final int ci_tv_name=0x7f070019;
        public static final int cn_bg=0x7f07001a;
        public static final int cn_navigation=0x7f07001b;
        public static final int cn_tv_title=0x7f07001c;
        public static final int fb_from_text=0x7f070027;
        public static final int fb_to_text=0x7f07002a;
        public static final int gridView1=0x7f070008;
        public static final int m_bg=0x7f07001d;
        public static final int m_city_list=0x7f070022;
        public static final int m_city_search=0x7f070020;
        public static final int m_navagation=0x7f07001e;
        public static final int m_rate=0x7f070023;
        public static final int m_share=0x7f070021;
        public static final int m_tv_title=0x7f07001f;
        public static final int relativeLayout1=0x7f07000b;
        public static final int sb_from=0x7f070026;
        public static final int sb_from_bg=0x7f070025;
        public static final int sb_search=0x7f07002b;
        public static final int sb_title=0x7f070024;
        public static final int sb_to=0x7f070029;
        public static final int sb_to_bg=0x7f070028;
    }
    public static final class layout {
        public static final int all_bus_item=0x7f030000;
        public static final int all_bus_list=0x7f030001;
        public static final int bus_detail=0x7f030002;
        public static final int city_name_item=0x7f030003;
        public static final int city_name_list=0x7f030004;
        public static final int main=0x7f030005;
        public static final int search_bus=0x7f030006;
    }
    public static final class string {
        public static final int action_settings=0x7f050001;
        public static final int all_list_abad=0x7f050003;
        public static final int all_list_amreli=0x7f050004;
        public static final int all_list_bhavnagar=0x7f050005;
        public static final int all_list_hmnagar=0x7f050009;
        public static final int all_list_jnagar=0x7f050008;
        public static final int all_list_junagadh=0x7f05000c;
        public static final int all_list_nadiad=0x7f05000b;
        public static final int all_list_palanpur=0x7f05000a;
        public static final int all_list_rajkot=0x7f050007;
        public static final int all_list_surat=0x7f050006;
        public static final int all_list_valsad=0x7f05000d;
        public static final int app_name=0x7f050000;
        public static final int hello_world=0x7f050002;
        public static final int s_abad=0x7f05000e;
        public static final int s_amreli=0x7f05000f;
        public static final int s_bhavnagar=0x7f050010;
        public static final int s_hmnagar=0x7f050014;
        public static final int s_jnagar=0x7f050013;
        public static final int s_junagadh=0x7f050017;
        public static final int s_nadiad=0x7f050016;
        public static final int s_palanpur=0x7f050015;
        public static final int s_rajkot=0x7f050012;
        public static final int s_surat=0x7f050011;
        public static final int s_valsad=0x7f050018;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
        public static final int Theme_Dialog=0x7f060002;
    }
}
