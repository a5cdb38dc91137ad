/*
 * Tracks which two-letter-coded regions a moving position has entered, and presents them as flag
 * emoji, map colors and map layer resources. The constructor loads region polygons through
 * CountiesLoader and a code-to-color map from a raw JSON resource. detectCounty then tests
 * positions against those polygons at most once per 50-second interval, adds each newly matched
 * code to visitedCodes and remembers the latest one in lastCode. formatVisitedCodes turns the
 * recorded codes into rows of flags, and reset clears the visit state so a new run can start. All
 * of this state lives in plain mutable fields with no locking.
 */
package com.torreza.mytravel.ui.preview.flagsHelper;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;

import com.torreza.mytravel.R;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.maps.android.PolyUtil;

import counties.CountiesLoader;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

/**
 * Holds the loaded region data and the visit state in public fields that the constructor and reset
 * reassign. A caller that kept an old visitedCodes reference does not see changes made after
 * reset.
 */
public final class FlagsHelper {

    /**
     * Tag for Log calls, taken from the simple class name through Kotlin reflection. It is a
     * mutable static, so assigning it changes what Companion.getTag returns everywhere.
     */
    public static String logTag = Reflection.getOrCreateKotlinClass(FlagsHelper.class).getSimpleName();

    /**
     * Companion instance whose shown role is exposing the log tag to the nested classes.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Regions that detectCounty tests, in list order; when polygons overlap, the later entry in
     * this list wins.
     */
    public List<County> counties;
    /**
     * Region code to packed color int, filled by CountyColorLoader. Keys are stored exactly as
     * written in the color resource, while getCountyColor looks them up after uppercasing, so only
     * keys stored in uppercase can be found.
     */
    public Map<String, Integer> countyColors;
    /**
     * Codes matched so far, each held once, in order of first match; formatVisitedCodes renders
     * them and reset swaps in a new list.
     */
    public List<String> visitedCodes;
    /** The code of the county that the last accepted check matched. */
    public String lastCode;
    /**
     * Minimum gap in milliseconds between two detectCounty calls that actually test polygons; the
     * constructor sets it to 50000.
     */
    public final int minIntervalMs;
    /**
     * Time passed to the last accepted detectCounty call. It starts just below -minIntervalMs so
     * that the first call is accepted.
     */
    public int lastCheckMs;

    /**
     * Returns the color for a code as an opaque ARGB int. The code is uppercased with Locale.US so
     * the lookup does not depend on the device locale. The stored alpha is then replaced by 255
     * while red, green and blue are kept: a stored 0x00336699 gives argb(255, 0x33, 0x66, 0x99) =
     * 0xFF336699. A code with no entry makes checkNotNull throw a NullPointerException instead of
     * returning a default.
     */
    public final int getCountyColor(String inCode) {
        Intrinsics.checkNotNullParameter(inCode, "inCode");
        Locale locale = Locale.US;
        Intrinsics.checkNotNullExpressionValue(locale, "US");
        String upperCase = inCode.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(locale)");
        Integer num = countyColors.get(upperCase);
        Intrinsics.checkNotNull(num);
        int colorInt = num.intValue();
        return Color.argb(255, Color.red(colorInt), Color.green(colorInt), Color.blue(colorInt));
    }

    /**
     * Builds the emoji from the first two characters of the code, which must be uppercase ASCII
     * letters. A string shorter than two characters makes codePointAt throw, and any characters
     * after the second are ignored.
     */
    public final String toFlagEmoji(String country) {
        Intrinsics.checkNotNullParameter(country, "country");

        // Each letter A-Z maps to its regional indicator symbol; two of them form a flag emoji.
        int countryCodeCharacterNumber = 0x1F1E6;
        int asciiA = 0x41;

        // Shifts each letter from the ASCII range into the regional indicator range. For "FR", 'F'
        // is 0x46, so 0x46 - 0x41 + 0x1F1E6 = 0x1F1EB, and 'R' gives 0x1F1F7. Characters outside
        // A-Z, lowercase included, land outside that range.
        int firstChar = Character.codePointAt(country, 0) - asciiA + countryCodeCharacterNumber;
        int secondChar = Character.codePointAt(country, 1) - asciiA + countryCodeCharacterNumber;

        // For letters A-Z each code point is above 0xFFFF, so toChars returns a surrogate pair and
        // the finished string is four chars long.
        char[] firstCharInput = Character.toChars(firstChar);
        char[] secondCharInput = Character.toChars(secondChar);

        return new String(firstCharInput) + new String(secondCharInput);
    }

    /**
     * Maps a two-letter code to the raw resource holding its map layer. The match is exact and
     * case-sensitive because nothing is uppercased here, so a lowercase or unlisted code falls
     * through to the default.
     */
    public final int getLayerResId(String code) {
        Intrinsics.checkNotNullParameter(code, "code");
        int i10;

        // A string switch compares by hash and then by equals, so the order of the cases has no
        // effect on the result.
        switch (code) {
            case "AL": {
                i10 = R.raw.layer_al_geo;
                break;
            }
            case "AM": {
                i10 = R.raw.layer_am_geo;
                break;
            }
            case "BA": {
                i10 = R.raw.layer_ba_geo;
                break;
            }
            case "BB": {
                i10 = R.raw.layer_bb_geo;
                break;
            }
            case "BV": {
                i10 = R.raw.layer_bv_geo;
                break;
            }
            case "BW": {
                i10 = R.raw.layer_bw_geo;
                break;
            }
            case "BY": {
                i10 = R.raw.layer_by_geo;
                break;
            }
            case "BZ": {
                i10 = R.raw.layer_bz_geo;
                break;
            }
            case "CC": {
                i10 = R.raw.layer_cc_geo;
                break;
            }
            case "CD": {
                i10 = R.raw.layer_cd_geo;
                break;
            }
            case "AD": {
                i10 = R.raw.layer_ad_geo;
                break;
            }
            case "AE": {
                i10 = R.raw.layer_ae_geo;
                break;
            }
            case "AF": {
                i10 = R.raw.layer_af_geo;
                break;
            }
            case "AG": {
                i10 = R.raw.layer_ag_geo;
                break;
            }
            case "AI": {
                i10 = R.raw.layer_ai_geo;
                break;
            }
            case "AO": {
                i10 = R.raw.layer_ao_geo;
                break;
            }
            case "AQ": {
                i10 = R.raw.layer_aq_geo;
                break;
            }
            case "AR": {
                i10 = R.raw.layer_ar_geo;
                break;
            }
            case "AS": {
                i10 = R.raw.layer_as_geo;
                break;
            }
            case "AT": {
                i10 = R.raw.layer_at_geo;
                break;
            }
            case "AU": {
                i10 = R.raw.layer_au_geo;
                break;
            }
            case "AW": {
                i10 = R.raw.layer_aw_geo;
                break;
            }
            case "AZ": {
                i10 = R.raw.layer_az_geo;
                break;
            }
            case "BD": {
                i10 = R.raw.layer_bd_geo;
                break;
            }
            case "BE": {
                i10 = R.raw.layer_be_geo;
                break;
            }
            case "BF": {
                i10 = R.raw.layer_bf_geo;
                break;
            }
            case "BG": {
                i10 = R.raw.layer_bg_geo;
                break;
            }
            case "BH": {
                i10 = R.raw.layer_bh_geo;
                break;
            }
            case "BI": {
                i10 = R.raw.layer_bi_geo;
                break;
            }
            case "BJ": {
                i10 = R.raw.layer_bj_geo;
                break;
            }
            case "BL": {
                i10 = R.raw.layer_bl_geo;
                break;
            }
            case "BM": {
                i10 = R.raw.layer_bm_geo;
                break;
            }
            case "BN": {
                i10 = R.raw.layer_bn_geo;
                break;
            }
            case "BO": {
                i10 = R.raw.layer_bo_geo;
                break;
            }
            case "BQ": {
                i10 = R.raw.layer_bq_geo;
                break;
            }
            case "BR": {
                i10 = R.raw.layer_br_geo;
                break;
            }
            case "BS": {
                i10 = R.raw.layer_bs_geo;
                break;
            }
            case "BT": {
                i10 = R.raw.layer_bt_geo;
                break;
            }
            case "CA": {
                i10 = R.raw.layer_ca_geo;
                break;
            }
            case "CF": {
                i10 = R.raw.layer_cf_geo;
                break;
            }
            case "CG": {
                i10 = R.raw.layer_cg_geo;
                break;
            }
            case "CH": {
                i10 = R.raw.layer_ch_geo;
                break;
            }
            case "CI": {
                i10 = R.raw.layer_ci_geo;
                break;
            }
            case "CK": {
                i10 = R.raw.layer_ck_geo;
                break;
            }
            case "CL": {
                i10 = R.raw.layer_cl_geo;
                break;
            }
            case "CM": {
                i10 = R.raw.layer_cm_geo;
                break;
            }
            case "CN": {
                i10 = R.raw.layer_cn_geo;
                break;
            }
            case "CO": {
                i10 = R.raw.layer_co_geo;
                break;
            }
            case "CP": {
                i10 = R.raw.layer_cp_geo;
                break;
            }
            case "CR": {
                i10 = R.raw.layer_cr_geo;
                break;
            }
            case "CU": {
                i10 = R.raw.layer_cu_geo;
                break;
            }
            case "CV": {
                i10 = R.raw.layer_cv_geo;
                break;
            }
            case "CW": {
                i10 = R.raw.layer_cw_geo;
                break;
            }
            case "CX": {
                i10 = R.raw.layer_cx_geo;
                break;
            }
            case "CY": {
                i10 = R.raw.layer_cy_geo;
                break;
            }
            case "CZ": {
                i10 = R.raw.layer_cz_geo;
                break;
            }
            case "DE": {
                i10 = R.raw.layer_de_geo;
                break;
            }
            case "DJ": {
                i10 = R.raw.layer_dj_geo;
                break;
            }
            case "DK": {
                i10 = R.raw.layer_dk_geo;
                break;
            }
            case "DM": {
                i10 = R.raw.layer_dm_geo;
                break;
            }
            case "DO": {
                i10 = R.raw.layer_do_geo;
                break;
            }
            case "DZ": {
                i10 = R.raw.layer_dz_geo;
                break;
            }
            case "EC": {
                i10 = R.raw.layer_ec_geo;
                break;
            }
            case "EE": {
                i10 = R.raw.layer_ee_geo;
                break;
            }
            case "EG": {
                i10 = R.raw.layer_eg_geo;
                break;
            }
            case "EH": {
                i10 = R.raw.layer_eh_geo;
                break;
            }
            case "EL": {
                i10 = R.raw.layer_el_geo;
                break;
            }
            case "ER": {
                i10 = R.raw.layer_er_geo;
                break;
            }
            case "ES": {
                i10 = R.raw.layer_es_geo;
                break;
            }
            case "ET": {
                i10 = R.raw.layer_et_geo;
                break;
            }
            case "FI": {
                i10 = R.raw.layer_fi_geo;
                break;
            }
            case "FJ": {
                i10 = R.raw.layer_fj_geo;
                break;
            }
            case "FK": {
                i10 = R.raw.layer_fk_geo;
                break;
            }
            case "FM": {
                i10 = R.raw.layer_fm_geo;
                break;
            }
            case "FO": {
                i10 = R.raw.layer_fo_geo;
                break;
            }
            case "FR": {
                i10 = R.raw.layer_fr_geo;
                break;
            }
            case "GA": {
                i10 = R.raw.layer_ga_geo;
                break;
            }
            case "GD": {
                i10 = R.raw.layer_gd_geo;
                break;
            }
            case "GE": {
                i10 = R.raw.layer_ge_geo;
                break;
            }
            case "GG": {
                i10 = R.raw.layer_gg_geo;
                break;
            }
            case "GH": {
                i10 = R.raw.layer_gh_geo;
                break;
            }
            case "GI": {
                i10 = R.raw.layer_gi_geo;
                break;
            }
            case "GL": {
                i10 = R.raw.layer_gl_geo;
                break;
            }
            case "GM": {
                i10 = R.raw.layer_gm_geo;
                break;
            }
            case "GN": {
                i10 = R.raw.layer_gn_geo;
                break;
            }
            case "GQ": {
                i10 = R.raw.layer_gq_geo;
                break;
            }
            case "GS": {
                i10 = R.raw.layer_gs_geo;
                break;
            }
            case "GT": {
                i10 = R.raw.layer_gt_geo;
                break;
            }
            case "GU": {
                i10 = R.raw.layer_gu_geo;
                break;
            }
            case "GW": {
                i10 = R.raw.layer_gw_geo;
                break;
            }
            case "GY": {
                i10 = R.raw.layer_gy_geo;
                break;
            }
            case "HK": {
                i10 = R.raw.layer_hk_geo;
                break;
            }
            case "HM": {
                i10 = R.raw.layer_hm_geo;
                break;
            }
            case "HN": {
                i10 = R.raw.layer_hn_geo;
                break;
            }
            case "HR": {
                i10 = R.raw.layer_hr_geo;
                break;
            }
            case "HT": {
                i10 = R.raw.layer_ht_geo;
                break;
            }
            case "HU": {
                i10 = R.raw.layer_hu_geo;
                break;
            }
            case "ID": {
                i10 = R.raw.layer_id_geo;
                break;
            }
            case "IE": {
                i10 = R.raw.layer_ie_geo;
                break;
            }
            case "IL": {
                i10 = R.raw.layer_il_geo;
                break;
            }
            case "IM": {
                i10 = R.raw.layer_im_geo;
                break;
            }
            case "IN": {
                i10 = R.raw.layer_in_geo;
                break;
            }
            case "IO": {
                i10 = R.raw.layer_io_geo;
                break;
            }
            case "IQ": {
                i10 = R.raw.layer_iq_geo;
                break;
            }
            case "IR": {
                i10 = R.raw.layer_ir_geo;
                break;
            }
            case "IS": {
                i10 = R.raw.layer_is_geo;
                break;
            }
            case "IT": {
                i10 = R.raw.layer_it_geo;
                break;
            }
            case "JE": {
                i10 = R.raw.layer_je_geo;
                break;
            }
            case "JM": {
                i10 = R.raw.layer_jm_geo;
                break;
            }
            case "JO": {
                i10 = R.raw.layer_jo_geo;
                break;
            }
            case "JP": {
                i10 = R.raw.layer_jp_geo;
                break;
            }
            case "KE": {
                i10 = R.raw.layer_ke_geo;
                break;
            }
            case "KG": {
                i10 = R.raw.layer_kg_geo;
                break;
            }
            case "KH": {
                i10 = R.raw.layer_kh_geo;
                break;
            }
            case "KI": {
                i10 = R.raw.layer_ki_geo;
                break;
            }
            case "KM": {
                i10 = R.raw.layer_km_geo;
                break;
            }
            case "KN": {
                i10 = R.raw.layer_kn_geo;
                break;
            }
            case "KP": {
                i10 = R.raw.layer_kp_geo;
                break;
            }
            case "KR": {
                i10 = R.raw.layer_kr_geo;
                break;
            }
            case "KW": {
                i10 = R.raw.layer_kw_geo;
                break;
            }
            case "KY": {
                i10 = R.raw.layer_ky_geo;
                break;
            }
            case "KZ": {
                i10 = R.raw.layer_kz_geo;
                break;
            }
            case "LA": {
                i10 = R.raw.layer_la_geo;
                break;
            }
            case "LB": {
                i10 = R.raw.layer_lb_geo;
                break;
            }
            case "LC": {
                i10 = R.raw.layer_lc_geo;
                break;
            }
            case "LI": {
                i10 = R.raw.layer_li_geo;
                break;
            }
            case "LK": {
                i10 = R.raw.layer_lk_geo;
                break;
            }
            case "LR": {
                i10 = R.raw.layer_lr_geo;
                break;
            }
            case "LS": {
                i10 = R.raw.layer_ls_geo;
                break;
            }
            case "LT": {
                i10 = R.raw.layer_lt_geo;
                break;
            }
            case "LU": {
                i10 = R.raw.layer_lu_geo;
                break;
            }
            case "LV": {
                i10 = R.raw.layer_lv_geo;
                break;
            }
            case "LY": {
                i10 = R.raw.layer_ly_geo;
                break;
            }
            case "MA": {
                i10 = R.raw.layer_ma_geo;
                break;
            }
            case "MC": {
                i10 = R.raw.layer_mc_geo;
                break;
            }
            case "MD": {
                i10 = R.raw.layer_md_geo;
                break;
            }
            case "ME": {
                i10 = R.raw.layer_me_geo;
                break;
            }
            case "MG": {
                i10 = R.raw.layer_mg_geo;
                break;
            }
            case "MH": {
                i10 = R.raw.layer_mh_geo;
                break;
            }
            case "MK": {
                i10 = R.raw.layer_mk_geo;
                break;
            }
            case "ML": {
                i10 = R.raw.layer_ml_geo;
                break;
            }
            case "MM": {
                i10 = R.raw.layer_mm_geo;
                break;
            }
            case "MN": {
                i10 = R.raw.layer_mn_geo;
                break;
            }
            case "MO": {
                i10 = R.raw.layer_mo_geo;
                break;
            }
            case "MP": {
                i10 = R.raw.layer_mp_geo;
                break;
            }
            case "MR": {
                i10 = R.raw.layer_mr_geo;
                break;
            }
            case "MS": {
                i10 = R.raw.layer_ms_geo;
                break;
            }
            case "MT": {
                i10 = R.raw.layer_mt_geo;
                break;
            }
            case "MU": {
                i10 = R.raw.layer_mu_geo;
                break;
            }
            case "MV": {
                i10 = R.raw.layer_mv_geo;
                break;
            }
            case "MW": {
                i10 = R.raw.layer_mw_geo;
                break;
            }
            case "MX": {
                i10 = R.raw.layer_mx_geo;
                break;
            }
            case "MY": {
                i10 = R.raw.layer_my_geo;
                break;
            }
            case "MZ": {
                i10 = R.raw.layer_mz_geo;
                break;
            }
            case "NA": {
                i10 = R.raw.layer_na_geo;
                break;
            }
            case "NC": {
                i10 = R.raw.layer_nc_geo;
                break;
            }
            case "NE": {
                i10 = R.raw.layer_ne_geo;
                break;
            }
            case "NF": {
                i10 = R.raw.layer_nf_geo;
                break;
            }
            case "NG": {
                i10 = R.raw.layer_ng_geo;
                break;
            }
            case "NI": {
                i10 = R.raw.layer_ni_geo;
                break;
            }
            case "NL": {
                i10 = R.raw.layer_nl_geo;
                break;
            }
            case "NO": {
                i10 = R.raw.layer_no_geo;
                break;
            }
            case "NP": {
                i10 = R.raw.layer_np_geo;
                break;
            }
            case "NR": {
                i10 = R.raw.layer_nr_geo;
                break;
            }
            case "NU": {
                i10 = R.raw.layer_nu_geo;
                break;
            }
            case "NZ": {
                i10 = R.raw.layer_nz_geo;
                break;
            }
            case "OM": {
                i10 = R.raw.layer_om_geo;
                break;
            }
            case "PA": {
                i10 = R.raw.layer_pa_geo;
                break;
            }
            case "PE": {
                i10 = R.raw.layer_pe_geo;
                break;
            }
            case "PF": {
                i10 = R.raw.layer_pf_geo;
                break;
            }
            case "PG": {
                i10 = R.raw.layer_pg_geo;
                break;
            }
            case "PH": {
                i10 = R.raw.layer_ph_geo;
                break;
            }
            case "PK": {
                i10 = R.raw.layer_pk_geo;
                break;
            }
            case "PL": {
                i10 = R.raw.layer_pl_geo;
                break;
            }
            case "PM": {
                i10 = R.raw.layer_pm_geo;
                break;
            }
            case "PN": {
                i10 = R.raw.layer_pn_geo;
                break;
            }
            case "PR": {
                i10 = R.raw.layer_pr_geo;
                break;
            }
            case "PS": {
                i10 = R.raw.layer_ps_geo;
                break;
            }
            case "PT": {
                i10 = R.raw.layer_pt_geo;
                break;
            }
            case "PW": {
                i10 = R.raw.layer_pw_geo;
                break;
            }
            case "PY": {
                i10 = R.raw.layer_py_geo;
                break;
            }
            case "QA": {
                i10 = R.raw.layer_qa_geo;
                break;
            }
            case "RO": {
                i10 = R.raw.layer_ro_geo;
                break;
            }
            case "RS": {
                i10 = R.raw.layer_rs_geo;
                break;
            }
            case "RU": {
                i10 = R.raw.layer_ru_geo;
                break;
            }
            case "RW": {
                i10 = R.raw.layer_rw_geo;
                break;
            }
            case "SA": {
                i10 = R.raw.layer_sa_geo;
                break;
            }
            case "SB": {
                i10 = R.raw.layer_sb_geo;
                break;
            }
            case "SC": {
                i10 = R.raw.layer_sc_geo;
                break;
            }
            case "SD": {
                i10 = R.raw.layer_sd_geo;
                break;
            }
            case "SE": {
                i10 = R.raw.layer_se_geo;
                break;
            }
            case "SG": {
                i10 = R.raw.layer_sg_geo;
                break;
            }
            case "SH": {
                i10 = R.raw.layer_sh_geo;
                break;
            }
            case "SI": {
                i10 = R.raw.layer_si_geo;
                break;
            }
            case "SJ": {
                i10 = R.raw.layer_sj_geo;
                break;
            }
            case "SK": {
                i10 = R.raw.layer_sk_geo;
                break;
            }
            case "SL": {
                i10 = R.raw.layer_sl_geo;
                break;
            }
            case "SM": {
                i10 = R.raw.layer_sm_geo;
                break;
            }
            case "SN": {
                i10 = R.raw.layer_sn_geo;
                break;
            }
            case "SO": {
                i10 = R.raw.layer_so_geo;
                break;
            }
            case "SR": {
                i10 = R.raw.layer_sr_geo;
                break;
            }
            case "SS": {
                i10 = R.raw.layer_ss_geo;
                break;
            }
            case "ST": {
                i10 = R.raw.layer_st_geo;
                break;
            }
            case "SV": {
                i10 = R.raw.layer_sv_geo;
                break;
            }
            case "SX": {
                i10 = R.raw.layer_sx_geo;
                break;
            }
            case "SY": {
                i10 = R.raw.layer_sy_geo;
                break;
            }
            case "SZ": {
                i10 = R.raw.layer_sz_geo;
                break;
            }
            case "TC": {
                i10 = R.raw.layer_tc_geo;
                break;
            }
            case "TD": {
                i10 = R.raw.layer_td_geo;
                break;
            }
            case "TF": {
                i10 = R.raw.layer_tf_geo;
                break;
            }
            case "TG": {
                i10 = R.raw.layer_tg_geo;
                break;
            }
            case "TH": {
                i10 = R.raw.layer_th_geo;
                break;
            }
            case "TJ": {
                i10 = R.raw.layer_tj_geo;
                break;
            }
            case "TK": {
                i10 = R.raw.layer_tk_geo;
                break;
            }
            case "TL": {
                i10 = R.raw.layer_tl_geo;
                break;
            }
            case "TM": {
                i10 = R.raw.layer_tm_geo;
                break;
            }
            case "TN": {
                i10 = R.raw.layer_tn_geo;
                break;
            }
            case "TO": {
                i10 = R.raw.layer_to_geo;
                break;
            }
            case "TR": {
                i10 = R.raw.layer_tr_geo;
                break;
            }
            case "TT": {
                i10 = R.raw.layer_tt_geo;
                break;
            }
            case "TV": {
                i10 = R.raw.layer_tv_geo;
                break;
            }
            case "TZ": {
                i10 = R.raw.layer_tz_geo;
                break;
            }
            case "UA": {
                i10 = R.raw.layer_ua_geo;
                break;
            }
            case "UG": {
                i10 = R.raw.layer_ug_geo;
                break;
            }
            case "UK": {
                i10 = R.raw.layer_uk_geo;
                break;
            }
            case "UM": {
                i10 = R.raw.layer_um_geo;
                break;
            }
            case "US": {
                i10 = R.raw.layer_us_geo;
                break;
            }
            case "UY": {
                i10 = R.raw.layer_uy_geo;
                break;
            }
            case "UZ": {
                i10 = R.raw.layer_uz_geo;
                break;
            }
            case "VA": {
                i10 = R.raw.layer_va_geo;
                break;
            }
            case "VC": {
                i10 = R.raw.layer_vc_geo;
                break;
            }
            case "VE": {
                i10 = R.raw.layer_ve_geo;
                break;
            }
            case "VG": {
                i10 = R.raw.layer_vg_geo;
                break;
            }
            case "VI": {
                i10 = R.raw.layer_vi_geo;
                break;
            }
            case "VN": {
                i10 = R.raw.layer_vn_geo;
                break;
            }
            case "VU": {
                i10 = R.raw.layer_vu_geo;
                break;
            }
            case "WF": {
                i10 = R.raw.layer_wf_geo;
                break;
            }
            case "WS": {
                i10 = R.raw.layer_ws_geo;
                break;
            }
            case "XA": {
                i10 = R.raw.layer_xa_geo;
                break;
            }
            case "XB": {
                i10 = R.raw.layer_xb_geo;
                break;
            }
            case "XC": {
                i10 = R.raw.layer_xc_geo;
                break;
            }
            case "XD": {
                i10 = R.raw.layer_xd_geo;
                break;
            }
            case "XE": {
                i10 = R.raw.layer_xe_geo;
                break;
            }
            case "XF": {
                i10 = R.raw.layer_xf_geo;
                break;
            }
            case "XG": {
                i10 = R.raw.layer_xg_geo;
                break;
            }
            case "XH": {
                i10 = R.raw.layer_xh_geo;
                break;
            }
            case "XI": {
                i10 = R.raw.layer_xi_geo;
                break;
            }
            case "XL": {
                i10 = R.raw.layer_xl_geo;
                break;
            }
            case "XM": {
                i10 = R.raw.layer_xm_geo;
                break;
            }
            case "XN": {
                i10 = R.raw.layer_xn_geo;
                break;
            }
            case "XO": {
                i10 = R.raw.layer_xo_geo;
                break;
            }
            case "XU": {
                i10 = R.raw.layer_xu_geo;
                break;
            }
            case "XV": {
                i10 = R.raw.layer_xv_geo;
                break;
            }
            case "YE": {
                i10 = R.raw.layer_ye_geo;
                break;
            }
            case "ZA": {
                i10 = R.raw.layer_za_geo;
                break;
            }
            case "ZM": {
                i10 = R.raw.layer_zm_geo;
                break;
            }
            case "ZW": {
                i10 = R.raw.layer_zw_geo;
                break;
            }
            // An unlisted code gets the same resource as "XG", so the returned id alone does not
            // tell a fallback apart from a real match.
            default:
                i10 = R.raw.layer_xg_geo;
                break;
        }
        return i10;

    }

    /**
     * The color resource is read synchronously while the helper is built. If either loader throws,
     * construction fails as a whole.
     */
    public FlagsHelper(Context context) {
        super();
        // Empty defaults keep the fields non-null from the very start of construction.
        counties = CollectionsKt.emptyList();
        countyColors = MapsKt.emptyMap();
        visitedCodes = new ArrayList();

        // The list returned by CountiesLoader becomes the one that detectCounty scans.
        counties = new CountiesLoader(context).getCounties();

        // Color keys are taken from the resource text as written; nothing here checks that each
        // region has a color.
        countyColors = new CountyColorLoader(context).getColors();

        // 50 * 1000 ms is 50 seconds between accepted checks.
        this.minIntervalMs = 50 * 1000 ;
        // Starting at -50001 lets the first call pass. With timeMs = 0 the gap is 0 - (-50001) =
        // 50001, which is not below 50000.
        this.lastCheckMs = (-(minIntervalMs)) - 1;
    }

    /**
     * Joins one flag per visited code, each preceded by a space, and puts a line break before the
     * 9th, 17th and every following eighth flag. An empty list gives an empty string, and ten
     * codes give eight flags on the first line and two on the second. Every visited code must
     * satisfy the preconditions of toFlagEmoji.
     */
    public final String formatVisitedCodes() {
        String content = "";
        int index = 0;
        int count = this.visitedCodes.size();

        while (index < count) {
            int _index = index++;
            // Starts a new line after every eight flags
            String lineBreak = "\n";
            // Index 0 gets no break, so the text never starts with a newline; indices 8, 16 and so
            // on get "\n" before their leading space.
            if (_index == 0 || _index % 8 != 0) {
                lineBreak = "";
            }

            // The string is rebuilt on every step, so at index 8 the appended piece is "\n "
            // followed by that flag.
            content = Intrinsics.stringPlus(content, (Intrinsics.stringPlus(lineBreak, " ") + this.toFlagEmoji(this.visitedCodes.get(_index))));
        }

        return content;
    }

    /**
     * Tests a position against all regions and returns a pair: whether a different region was
     * entered, and the matched region. A call made less than minIntervalMs after the last accepted
     * call returns (false, null) without testing anything. An accepted call that matches nothing
     * also returns (false, null) and leaves lastCode and visitedCodes unchanged. As a result,
     * leaving a region and later coming back into it reports false.
     */
    public final Pair<Boolean, County> detectCounty(int timeMs, LatLng pos) {
        Intrinsics.checkNotNullParameter(pos, "pos");

        boolean result = false;

        // Positions are only checked once the minimum interval has passed
        int sinceLastCheckMs = timeMs - this.lastCheckMs;
        if (sinceLastCheckMs < this.minIntervalMs) {
            return new Pair(false, null);
        } else {
            // The time is recorded before the scan, so an accepted call that matches nothing still
            // starts a new interval.
            this.lastCheckMs = timeMs;
            Iterator<County> iterator = this.counties.iterator();

            FlagsHelper.County county;
            County localCounty;
            County isMatchCounty;
            // The loop does not stop at the first hit. It scans every region and keeps the last
            // one in list order that contains the position, so each accepted call does at least
            // one bounding-box test per region.
            for (localCounty = null; iterator.hasNext(); ) {
                county = iterator.next();
                // contains rejects a region on its bounding box before any polygon test, which
                // keeps most of these checks cheap.
                isMatchCounty = county.contains(pos) ? county : null;
                if (isMatchCounty != null) {
                    localCounty = isMatchCounty;
                }
            }

            if (localCounty == null) {
                return new Pair(false, null);
            } else {
                // The flag is true when the matched code differs from the county of the last
                // match, or on the first match.
                result = !Intrinsics.areEqual(this.lastCode, localCounty.getCode());
                // Example: a first match in FR with lastCode null returns true. A later accepted
                // match still in FR returns false, and a match in DE then returns true and sets
                // lastCode to DE.
                this.lastCode = localCounty.getCode();
                // contains is a linear search; it keeps visitedCodes free of duplicates and in
                // first-visit order.
                if (!this.visitedCodes.contains(localCounty.getCode())) {
                    this.visitedCodes.add(localCounty.getCode());
                }

                return new Pair(result, localCounty);
            }
        }
    }

    /**
     * Returns the helper to its freshly built visit state while keeping the loaded regions and
     * colors. visitedCodes gets a new list instead of being cleared, so a list obtained earlier
     * keeps its old contents. The restored lastCheckMs lets the next detectCounty call through at
     * any timeMs of -1 or more.
     */
    public final void reset() {
        this.visitedCodes = new ArrayList();
        this.lastCode = null;
        this.lastCheckMs = -(this.minIntervalMs) - 1;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }


        /**
         * Read by CountyColorLoader when it logs a parse error.
         */
        public final String getTag() {
            return FlagsHelper.logTag;
        }
    }

    /**
     * Reads the county_colors raw resource as a JSON array of ColorShot entries and builds the
     * code-to-color map inside its constructor.
     */
    public static final class CountyColorLoader {
        public Map<String, Integer> colors;

        public final Map<String, Integer> getColors() {
            // Returns the live map, not a copy; FlagsHelper keeps this same object as
            // countyColors.
            return this.colors;
        }

        public CountyColorLoader(Context context) {
            super();
            colors = new LinkedHashMap();
            Gson gson = new Gson();
            // openRawResource throws Resources.NotFoundException for a missing id. The stream is
            // closed later through the reader that wraps it.
            InputStream inputStream = context.getResources().openRawResource(R.raw.county_colors);
            Intrinsics.checkNotNullExpressionValue(inputStream, "conext.resources.openRaw…avel.R.raw.county_colors)");

            Reader reader = new InputStreamReader(inputStream, Charsets.UTF_8);

            BufferedReader bufferedReader;
            // An InputStreamReader is not a BufferedReader, so in practice the else branch wraps
            // it in an 8192-char buffer.
            if (reader instanceof BufferedReader) {
                bufferedReader = (BufferedReader) reader;
            } else {
                bufferedReader = new BufferedReader(reader, 8192);
            }

            String inputContent;
            // The whole resource is read into one string. On a read error the reader is closed
            // with that error passed along, so a failure while closing is attached as suppressed
            // instead of hiding the first error. The error then propagates out of the constructor.
            try {
                inputContent = TextStreamsKt.readText(bufferedReader);
            } catch (Throwable readError) {
                try {
                    throw readError;
                } finally {
                    CloseableKt.closeFinally(bufferedReader, readError);
                }
            }
            // Reached only after a successful read; closes the reader and, through it, the
            // resource stream.
            CloseableKt.closeFinally(bufferedReader, null);

            try {
                // Gson parses the whole text before any entry is stored, so a JsonSyntaxException
                // leaves the map empty. If Gson returns null, as it does for empty text, the null
                // check throws a NullPointerException that the catch below does not handle.
                ColorShot[] colorShotArray = gson.fromJson(inputContent, ColorShot[].class);
                Intrinsics.checkNotNullExpressionValue(colorShotArray, "gson.fromJson(inputCount…y<ColorShot>::class.java)");
                Iterable<ColorShot> colorShots = ArraysKt.asList(colorShotArray);
                Iterator<ColorShot> colorShotIterator = colorShots.iterator();

                while (colorShotIterator.hasNext()) {
                    ColorShot cs = colorShotIterator.next();
                    // The color int is stored as parsed; getCountyColor forces full alpha when it
                    // reads the value back.
                    int color = cs.getColor();
                    // One entry may list several county ids separated by spaces
                    Iterator<String> countyIdIterator = StringsKt.split(cs.getCounty(), new char[]{' '}, false, 0).iterator();

                    // Kotlin's split keeps empty pieces, so a leading space or two adjacent spaces
                    // add an entry under the empty-string key.
                    while (countyIdIterator.hasNext()) {
                        String countyId = countyIdIterator.next();
                        // put overwrites, so an id listed by several entries ends up with the
                        // color of the last of them.
                        this.getColors().put(countyId, color);
                    }
                }
            } catch (JsonSyntaxException ex) {
                // The error is only logged. Afterwards the helper runs with an empty color map,
                // and getCountyColor throws for every code. checkNotNull also throws a
                // NullPointerException if the exception carries no message.
                String tag = FlagsHelper.Companion.getTag();
                String message = ex.getMessage();
                Intrinsics.checkNotNull(message);
                Log.e(tag, message);
            }

        }
    }

    /**
     * One region: its code, an area value, the polygon vertices, and min and max corners holding
     * the lowest and highest latitude and longitude of its bounding box.
     */
    public static final class County {
        public final String code;
        /**
         * Used by equals, hashCode and toString; contains does not read it.
         */
        public final float area;
        public final List<LatLng> points;
        public final LatLng min;
        public final LatLng max;

        public final String getCode() {
            return this.code;
        }

        /**
         * Box edges count as inside, and only points inside the box reach PolyUtil, whose true
         * argument makes polygon edges follow geodesic lines. Longitudes are compared directly, so
         * min.longitude must not exceed max.longitude; a box whose min lies east of its max
         * rejects every point.
         */
        public final boolean contains(LatLng pos) {
            Intrinsics.checkNotNullParameter(pos, "point");
            // Cheap bounding-box test before the polygon test
            if (this.min.latitude <= pos.latitude && this.max.latitude >= pos.latitude) {
                if (this.min.longitude <= pos.longitude && this.max.longitude >= pos.longitude) {
                    return PolyUtil.containsLocation(pos, this.points, true);
                }
            }
            return false;
        }

        /**
         * Fields are assigned as given; no copy is made of points, so later changes to that list
         * change both the shape this region tests and its hash.
         */
        public County(LatLng min, LatLng max, float area, String code, List<LatLng> points) {
            Intrinsics.checkNotNullParameter(min, "min");
            Intrinsics.checkNotNullParameter(max, "max");
            Intrinsics.checkNotNullParameter(code, "code");
            Intrinsics.checkNotNullParameter(points, "points");
            this.min = min;
            this.max = max;
            this.area = area;
            this.code = code;
            this.points = points;
        }


        /**
         * Two regions are equal only when all five fields are equal. area is compared as a boxed
         * Float, so NaN equals NaN and 0.0 differs from -0.0, in line with Float.hashCode in
         * hashCode.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else {
                if (other instanceof FlagsHelper.County) {
                    FlagsHelper.County that = (FlagsHelper.County) other;
                    if (Intrinsics.areEqual(this.min, that.min)) {
                        if (Intrinsics.areEqual(this.max, that.max)) {
                            if (Intrinsics.areEqual((Object) this.area, (Object) that.area)) {
                                if (Intrinsics.areEqual(this.code, that.code)) {
                                    if (Intrinsics.areEqual(this.points, that.points)) {
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }

                return false;
            }
        }

        public int hashCode() {
            // Combines the fields with multiplier 31 in the same order equals compares them, so
            // equal regions hash alike. Hashing points walks the whole vertex list.
            return (((this.min.hashCode() * 31 + this.max.hashCode()) * 31 + Float.hashCode(this.area)) * 31 + this.code.hashCode()) * 31 + this.points.hashCode();
        }

        /**
         * Includes every vertex, so the text can be very long for detailed polygons.
         */
        public String toString() {
            return "County(min=" + this.min + ", max=" + this.max + ", area=" + this.area + ", code=" + this.code + ", points=" + this.points + ')';
        }
    }
}
