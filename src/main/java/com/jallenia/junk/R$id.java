/*
 * Holds 910 named int constants whose names are in alphabetical order and whose values rise by one
 * from 0x7f090d48 to 0x7f0910d5, so each name maps to a different number. Other code reads them as
 * static fields. Each is a static final int set from a literal, so Java treats it as a
 * compile-time constant and copies the value into every class that uses it. A changed value
 * therefore reaches those classes only when they are recompiled too. The class keeps no state, and
 * its only other member is a private constructor.
 */
package com.jallenia.junk;

/**
 * Final, and it cannot be instantiated from outside, so it serves only as a namespace for the
 * constants below.
 */
public final class R$id {
  /**
   * Smallest value. Each later field is one higher, so a field's value is 0x7f090d48 plus its
   * zero-based position in this list; for example, the second field is 0x7f090d49.
   */
  public static final int tv_text_adbfzm = 0x7f090d48;

  public static final int tv_text_adggiq = 0x7f090d49;

  public static final int tv_text_adnaic = 0x7f090d4a;

  public static final int tv_text_adttnr = 0x7f090d4b;

  public static final int tv_text_aeuugb = 0x7f090d4c;

  public static final int tv_text_agiqxg = 0x7f090d4d;

  public static final int tv_text_agtgaz = 0x7f090d4e;

  public static final int tv_text_ahpwol = 0x7f090d4f;

  public static final int tv_text_aifduh = 0x7f090d50;

  public static final int tv_text_aikwdj = 0x7f090d51;

  public static final int tv_text_ajccve = 0x7f090d52;

  public static final int tv_text_alkqpn = 0x7f090d53;

  public static final int tv_text_aluicz = 0x7f090d54;

  public static final int tv_text_amtbuf = 0x7f090d55;

  public static final int tv_text_anktyp = 0x7f090d56;

  public static final int tv_text_apppai = 0x7f090d57;

  public static final int tv_text_aqchze = 0x7f090d58;

  public static final int tv_text_aqfwfy = 0x7f090d59;

  public static final int tv_text_argwam = 0x7f090d5a;

  public static final int tv_text_arudja = 0x7f090d5b;

  public static final int tv_text_asypqy = 0x7f090d5c;

  public static final int tv_text_atcemi = 0x7f090d5d;

  public static final int tv_text_avfqoh = 0x7f090d5e;

  public static final int tv_text_avyinh = 0x7f090d5f;

  public static final int tv_text_aweoef = 0x7f090d60;

  public static final int tv_text_awnmgr = 0x7f090d61;

  public static final int tv_text_ayhstu = 0x7f090d62;

  public static final int tv_text_ayoymx = 0x7f090d63;

  public static final int tv_text_aznimg = 0x7f090d64;

  public static final int tv_text_baadfg = 0x7f090d65;

  public static final int tv_text_bacddl = 0x7f090d66;

  public static final int tv_text_bawupe = 0x7f090d67;

  public static final int tv_text_bbdjjn = 0x7f090d68;

  public static final int tv_text_bbspju = 0x7f090d69;

  public static final int tv_text_bdlqca = 0x7f090d6a;

  public static final int tv_text_beggoz = 0x7f090d6b;

  public static final int tv_text_beyxod = 0x7f090d6c;

  public static final int tv_text_bgogla = 0x7f090d6d;

  public static final int tv_text_bhizik = 0x7f090d6e;

  public static final int tv_text_bhvnix = 0x7f090d6f;

  public static final int tv_text_bjqmre = 0x7f090d70;

  public static final int tv_text_bkfdnv = 0x7f090d71;

  public static final int tv_text_blnbst = 0x7f090d72;

  public static final int tv_text_bmdqkk = 0x7f090d73;

  public static final int tv_text_bnmspt = 0x7f090d74;

  public static final int tv_text_bomllb = 0x7f090d75;

  public static final int tv_text_borvpo = 0x7f090d76;

  public static final int tv_text_bpfsjd = 0x7f090d77;

  public static final int tv_text_bpfwwp = 0x7f090d78;

  public static final int tv_text_bpnvvp = 0x7f090d79;

  public static final int tv_text_bqbpll = 0x7f090d7a;

  public static final int tv_text_bqgghr = 0x7f090d7b;

  public static final int tv_text_bqhylv = 0x7f090d7c;

  public static final int tv_text_braidn = 0x7f090d7d;

  public static final int tv_text_brruui = 0x7f090d7e;

  public static final int tv_text_bsacse = 0x7f090d7f;

  public static final int tv_text_btaoze = 0x7f090d80;

  public static final int tv_text_btdyyj = 0x7f090d81;

  public static final int tv_text_btjzhk = 0x7f090d82;

  public static final int tv_text_btzxni = 0x7f090d83;

  public static final int tv_text_bucmbe = 0x7f090d84;

  public static final int tv_text_bvrkeo = 0x7f090d85;

  public static final int tv_text_bvrotm = 0x7f090d86;

  public static final int tv_text_bwrizd = 0x7f090d87;

  public static final int tv_text_bxkpbi = 0x7f090d88;

  public static final int tv_text_bzwqxp = 0x7f090d89;

  public static final int tv_text_bzxpzz = 0x7f090d8a;

  public static final int tv_text_caobml = 0x7f090d8b;

  public static final int tv_text_ccetrb = 0x7f090d8c;

  public static final int tv_text_ccptdn = 0x7f090d8d;

  public static final int tv_text_cdjcul = 0x7f090d8e;

  public static final int tv_text_cefjzi = 0x7f090d8f;

  public static final int tv_text_cfairi = 0x7f090d90;

  public static final int tv_text_cfhysn = 0x7f090d91;

  public static final int tv_text_cfxywy = 0x7f090d92;

  public static final int tv_text_chclgv = 0x7f090d93;

  public static final int tv_text_chxkkz = 0x7f090d94;

  public static final int tv_text_cjoitx = 0x7f090d95;

  public static final int tv_text_clfvbu = 0x7f090d96;

  public static final int tv_text_clvlpu = 0x7f090d97;

  public static final int tv_text_cpapoi = 0x7f090d98;

  public static final int tv_text_cprmdo = 0x7f090d99;

  public static final int tv_text_csedrb = 0x7f090d9a;

  public static final int tv_text_ctbagv = 0x7f090d9b;

  public static final int tv_text_cthzpi = 0x7f090d9c;

  public static final int tv_text_cugaol = 0x7f090d9d;

  public static final int tv_text_cuklog = 0x7f090d9e;

  public static final int tv_text_culmha = 0x7f090d9f;

  public static final int tv_text_cvsbid = 0x7f090da0;

  public static final int tv_text_cvsrdm = 0x7f090da1;

  public static final int tv_text_cwngpt = 0x7f090da2;

  public static final int tv_text_cwzgmb = 0x7f090da3;

  public static final int tv_text_cyeczm = 0x7f090da4;

  public static final int tv_text_cyfmch = 0x7f090da5;

  public static final int tv_text_dapjcz = 0x7f090da6;

  public static final int tv_text_dblehk = 0x7f090da7;

  public static final int tv_text_dbpyxi = 0x7f090da8;

  public static final int tv_text_dbrjvk = 0x7f090da9;

  public static final int tv_text_dfpele = 0x7f090daa;

  public static final int tv_text_dgbasm = 0x7f090dab;

  public static final int tv_text_dhqhkq = 0x7f090dac;

  public static final int tv_text_dipzxw = 0x7f090dad;

  public static final int tv_text_djjphr = 0x7f090dae;

  public static final int tv_text_dlaaoy = 0x7f090daf;

  public static final int tv_text_dllawv = 0x7f090db0;

  public static final int tv_text_dmkmlc = 0x7f090db1;

  public static final int tv_text_dnpdvs = 0x7f090db2;

  public static final int tv_text_dnuutj = 0x7f090db3;

  public static final int tv_text_doceti = 0x7f090db4;

  public static final int tv_text_dokowp = 0x7f090db5;

  public static final int tv_text_doofnq = 0x7f090db6;

  public static final int tv_text_dqfghc = 0x7f090db7;

  public static final int tv_text_dqsiyf = 0x7f090db8;

  public static final int tv_text_dtkxdl = 0x7f090db9;

  public static final int tv_text_dtrvoy = 0x7f090dba;

  public static final int tv_text_dukxbu = 0x7f090dbb;

  public static final int tv_text_dulyyg = 0x7f090dbc;

  public static final int tv_text_duokqo = 0x7f090dbd;

  public static final int tv_text_dxinze = 0x7f090dbe;

  public static final int tv_text_dycptl = 0x7f090dbf;

  public static final int tv_text_dznclh = 0x7f090dc0;

  public static final int tv_text_dzpqdu = 0x7f090dc1;

  public static final int tv_text_dzqinp = 0x7f090dc2;

  public static final int tv_text_dzuzyz = 0x7f090dc3;

  public static final int tv_text_ebxqpa = 0x7f090dc4;

  public static final int tv_text_eckssg = 0x7f090dc5;

  public static final int tv_text_edcdjx = 0x7f090dc6;

  public static final int tv_text_editny = 0x7f090dc7;

  public static final int tv_text_egavkz = 0x7f090dc8;

  public static final int tv_text_ehhvsb = 0x7f090dc9;

  public static final int tv_text_eiideg = 0x7f090dca;

  public static final int tv_text_eikhre = 0x7f090dcb;

  public static final int tv_text_eikzdg = 0x7f090dcc;

  public static final int tv_text_eiloux = 0x7f090dcd;

  public static final int tv_text_ejmhna = 0x7f090dce;

  public static final int tv_text_ejsdzj = 0x7f090dcf;

  public static final int tv_text_ejyixz = 0x7f090dd0;

  public static final int tv_text_ekbger = 0x7f090dd1;

  public static final int tv_text_ekpdlh = 0x7f090dd2;

  public static final int tv_text_elxmwq = 0x7f090dd3;

  public static final int tv_text_elyhrt = 0x7f090dd4;

  public static final int tv_text_elyutm = 0x7f090dd5;

  public static final int tv_text_emlwtg = 0x7f090dd6;

  public static final int tv_text_empmcu = 0x7f090dd7;

  public static final int tv_text_endfgi = 0x7f090dd8;

  public static final int tv_text_enrwiq = 0x7f090dd9;

  public static final int tv_text_eosdof = 0x7f090dda;

  public static final int tv_text_epxkcp = 0x7f090ddb;

  public static final int tv_text_epzcaz = 0x7f090ddc;

  public static final int tv_text_eqkpdm = 0x7f090ddd;

  public static final int tv_text_eqoehg = 0x7f090dde;

  public static final int tv_text_eqvqcj = 0x7f090ddf;

  public static final int tv_text_ereepj = 0x7f090de0;

  public static final int tv_text_ermwmt = 0x7f090de1;

  public static final int tv_text_ertlhy = 0x7f090de2;

  public static final int tv_text_esprek = 0x7f090de3;

  public static final int tv_text_eswkqh = 0x7f090de4;

  public static final int tv_text_etczjo = 0x7f090de5;

  public static final int tv_text_etebvs = 0x7f090de6;

  public static final int tv_text_etgdov = 0x7f090de7;

  public static final int tv_text_etyivt = 0x7f090de8;

  public static final int tv_text_euhmdj = 0x7f090de9;

  public static final int tv_text_eungon = 0x7f090dea;

  public static final int tv_text_eurgbb = 0x7f090deb;

  public static final int tv_text_ewmkfu = 0x7f090dec;

  public static final int tv_text_ewpftn = 0x7f090ded;

  public static final int tv_text_ewzbee = 0x7f090dee;

  public static final int tv_text_exqolp = 0x7f090def;

  public static final int tv_text_exuokj = 0x7f090df0;

  public static final int tv_text_eyxslx = 0x7f090df1;

  public static final int tv_text_ezjinh = 0x7f090df2;

  public static final int tv_text_ezlygv = 0x7f090df3;

  public static final int tv_text_fbscjg = 0x7f090df4;

  public static final int tv_text_fcrwwa = 0x7f090df5;

  public static final int tv_text_fcxkqj = 0x7f090df6;

  public static final int tv_text_fdxodw = 0x7f090df7;

  public static final int tv_text_fehwed = 0x7f090df8;

  public static final int tv_text_fetdli = 0x7f090df9;

  public static final int tv_text_ffjeem = 0x7f090dfa;

  public static final int tv_text_ffpntj = 0x7f090dfb;

  public static final int tv_text_fgfxvy = 0x7f090dfc;

  public static final int tv_text_fhsksw = 0x7f090dfd;

  public static final int tv_text_fimlbi = 0x7f090dfe;

  public static final int tv_text_fjumvq = 0x7f090dff;

  /**
   * Worked check of the position rule: this is field number 184 counted from zero, 184 is 0xb8,
   * and 0x7f090d48 plus 0xb8 gives 0x7f090e00, the value assigned here.
   */
  public static final int tv_text_fkgalr = 0x7f090e00;

  public static final int tv_text_fkjhcc = 0x7f090e01;

  public static final int tv_text_fkmqwy = 0x7f090e02;

  public static final int tv_text_flllxz = 0x7f090e03;

  public static final int tv_text_flpniw = 0x7f090e04;

  public static final int tv_text_fmdwsl = 0x7f090e05;

  public static final int tv_text_fmqigl = 0x7f090e06;

  public static final int tv_text_fnikjv = 0x7f090e07;

  public static final int tv_text_fokcbi = 0x7f090e08;

  public static final int tv_text_fqeovp = 0x7f090e09;

  public static final int tv_text_fqjlsj = 0x7f090e0a;

  public static final int tv_text_fqnzkt = 0x7f090e0b;

  public static final int tv_text_frytca = 0x7f090e0c;

  public static final int tv_text_ftckoh = 0x7f090e0d;

  public static final int tv_text_fukhzx = 0x7f090e0e;

  public static final int tv_text_fwegny = 0x7f090e0f;

  public static final int tv_text_fxsgyx = 0x7f090e10;

  public static final int tv_text_fxvbyh = 0x7f090e11;

  public static final int tv_text_fycscr = 0x7f090e12;

  public static final int tv_text_fytfue = 0x7f090e13;

  public static final int tv_text_gbhunu = 0x7f090e14;

  public static final int tv_text_gblmxd = 0x7f090e15;

  public static final int tv_text_gbuhxu = 0x7f090e16;

  public static final int tv_text_gdueio = 0x7f090e17;

  public static final int tv_text_gedyys = 0x7f090e18;

  public static final int tv_text_gekgun = 0x7f090e19;

  public static final int tv_text_genqxt = 0x7f090e1a;

  public static final int tv_text_gezpnv = 0x7f090e1b;

  public static final int tv_text_gfxirk = 0x7f090e1c;

  public static final int tv_text_gggcew = 0x7f090e1d;

  public static final int tv_text_ghsvfg = 0x7f090e1e;

  public static final int tv_text_gigrip = 0x7f090e1f;

  public static final int tv_text_gjkaow = 0x7f090e20;

  public static final int tv_text_gjxofh = 0x7f090e21;

  public static final int tv_text_gjzldo = 0x7f090e22;

  public static final int tv_text_gkwvbx = 0x7f090e23;

  public static final int tv_text_gltzzb = 0x7f090e24;

  public static final int tv_text_gmowrt = 0x7f090e25;

  public static final int tv_text_gosfpf = 0x7f090e26;

  public static final int tv_text_gotciz = 0x7f090e27;

  public static final int tv_text_gpbfvg = 0x7f090e28;

  public static final int tv_text_gpggkw = 0x7f090e29;

  public static final int tv_text_gpsfnc = 0x7f090e2a;

  public static final int tv_text_gqoiik = 0x7f090e2b;

  public static final int tv_text_gqwmcx = 0x7f090e2c;

  public static final int tv_text_grnwhc = 0x7f090e2d;

  public static final int tv_text_grvmix = 0x7f090e2e;

  public static final int tv_text_gskyzt = 0x7f090e2f;

  public static final int tv_text_gsynvj = 0x7f090e30;

  public static final int tv_text_gtbyyh = 0x7f090e31;

  public static final int tv_text_gtzvos = 0x7f090e32;

  public static final int tv_text_guppuq = 0x7f090e33;

  public static final int tv_text_guuece = 0x7f090e34;

  public static final int tv_text_gvdwjm = 0x7f090e35;

  public static final int tv_text_gveyzi = 0x7f090e36;

  public static final int tv_text_gwbxoc = 0x7f090e37;

  public static final int tv_text_gwlcnu = 0x7f090e38;

  public static final int tv_text_gxppmb = 0x7f090e39;

  public static final int tv_text_gzilst = 0x7f090e3a;

  public static final int tv_text_haejvy = 0x7f090e3b;

  public static final int tv_text_havyag = 0x7f090e3c;

  public static final int tv_text_hbzbnj = 0x7f090e3d;

  public static final int tv_text_hbznei = 0x7f090e3e;

  public static final int tv_text_hdvawt = 0x7f090e3f;

  public static final int tv_text_heauin = 0x7f090e40;

  public static final int tv_text_hedlez = 0x7f090e41;

  public static final int tv_text_hfvqtf = 0x7f090e42;

  public static final int tv_text_hfxgzp = 0x7f090e43;

  public static final int tv_text_hfxhjs = 0x7f090e44;

  public static final int tv_text_hfxnzg = 0x7f090e45;

  public static final int tv_text_hgmpms = 0x7f090e46;

  public static final int tv_text_hhiuej = 0x7f090e47;

  public static final int tv_text_hhlnul = 0x7f090e48;

  public static final int tv_text_hihkah = 0x7f090e49;

  public static final int tv_text_hjfdse = 0x7f090e4a;

  public static final int tv_text_hkgmkb = 0x7f090e4b;

  public static final int tv_text_hkpaew = 0x7f090e4c;

  public static final int tv_text_hmiwur = 0x7f090e4d;

  public static final int tv_text_hoaiob = 0x7f090e4e;

  public static final int tv_text_hpehcl = 0x7f090e4f;

  public static final int tv_text_hphhba = 0x7f090e50;

  public static final int tv_text_hplwpr = 0x7f090e51;

  public static final int tv_text_hpojev = 0x7f090e52;

  public static final int tv_text_hpzaic = 0x7f090e53;

  public static final int tv_text_hqozqz = 0x7f090e54;

  public static final int tv_text_hsaeoj = 0x7f090e55;

  public static final int tv_text_hscizr = 0x7f090e56;

  public static final int tv_text_hueqep = 0x7f090e57;

  public static final int tv_text_huuiuz = 0x7f090e58;

  public static final int tv_text_huyxsu = 0x7f090e59;

  public static final int tv_text_hvkocr = 0x7f090e5a;

  public static final int tv_text_hvsabf = 0x7f090e5b;

  public static final int tv_text_hxeatj = 0x7f090e5c;

  public static final int tv_text_hyaqux = 0x7f090e5d;

  public static final int tv_text_hydfbm = 0x7f090e5e;

  public static final int tv_text_hyjwjd = 0x7f090e5f;

  public static final int tv_text_hykjku = 0x7f090e60;

  public static final int tv_text_iammrc = 0x7f090e61;

  public static final int tv_text_iccneh = 0x7f090e62;

  public static final int tv_text_icvdzz = 0x7f090e63;

  public static final int tv_text_iduixl = 0x7f090e64;

  public static final int tv_text_ieejjz = 0x7f090e65;

  public static final int tv_text_ifrnst = 0x7f090e66;

  public static final int tv_text_ihmnbk = 0x7f090e67;

  public static final int tv_text_ihyydt = 0x7f090e68;

  public static final int tv_text_iibihg = 0x7f090e69;

  public static final int tv_text_ikesmb = 0x7f090e6a;

  public static final int tv_text_ikmwjt = 0x7f090e6b;

  public static final int tv_text_ilduhw = 0x7f090e6c;

  public static final int tv_text_imjrnx = 0x7f090e6d;

  public static final int tv_text_imxdks = 0x7f090e6e;

  public static final int tv_text_imzfbn = 0x7f090e6f;

  public static final int tv_text_inmich = 0x7f090e70;

  public static final int tv_text_iosqwh = 0x7f090e71;

  public static final int tv_text_ioxlte = 0x7f090e72;

  public static final int tv_text_iqcycx = 0x7f090e73;

  public static final int tv_text_iqpvkj = 0x7f090e74;

  public static final int tv_text_irnmxn = 0x7f090e75;

  public static final int tv_text_irwgcu = 0x7f090e76;

  public static final int tv_text_irzwtf = 0x7f090e77;

  public static final int tv_text_isuhij = 0x7f090e78;

  public static final int tv_text_itejqx = 0x7f090e79;

  public static final int tv_text_ithcwe = 0x7f090e7a;

  public static final int tv_text_ittvde = 0x7f090e7b;

  public static final int tv_text_iugaoe = 0x7f090e7c;

  public static final int tv_text_iusnvx = 0x7f090e7d;

  public static final int tv_text_iuyjhx = 0x7f090e7e;

  public static final int tv_text_ivhdvy = 0x7f090e7f;

  public static final int tv_text_ivvgsm = 0x7f090e80;

  public static final int tv_text_iwqgxq = 0x7f090e81;

  public static final int tv_text_ixfqmn = 0x7f090e82;

  public static final int tv_text_iyijng = 0x7f090e83;

  public static final int tv_text_izbugt = 0x7f090e84;

  public static final int tv_text_jauqgd = 0x7f090e85;

  public static final int tv_text_jbckwg = 0x7f090e86;

  public static final int tv_text_jdjwnu = 0x7f090e87;

  public static final int tv_text_jdoarp = 0x7f090e88;

  public static final int tv_text_jdpbgb = 0x7f090e89;

  public static final int tv_text_jekzro = 0x7f090e8a;

  public static final int tv_text_jesfad = 0x7f090e8b;

  public static final int tv_text_jfmncg = 0x7f090e8c;

  public static final int tv_text_jfzcrt = 0x7f090e8d;

  public static final int tv_text_jgvvdl = 0x7f090e8e;

  public static final int tv_text_jhazab = 0x7f090e8f;

  public static final int tv_text_jicsiw = 0x7f090e90;

  public static final int tv_text_jisggn = 0x7f090e91;

  public static final int tv_text_jiudzy = 0x7f090e92;

  public static final int tv_text_jjcisu = 0x7f090e93;

  public static final int tv_text_jjrtav = 0x7f090e94;

  public static final int tv_text_jmcnew = 0x7f090e95;

  public static final int tv_text_jnzeuk = 0x7f090e96;

  public static final int tv_text_joquhq = 0x7f090e97;

  public static final int tv_text_jpcwmr = 0x7f090e98;

  public static final int tv_text_jpdqyi = 0x7f090e99;

  public static final int tv_text_jpyczw = 0x7f090e9a;

  public static final int tv_text_jqjfii = 0x7f090e9b;

  public static final int tv_text_jseyaf = 0x7f090e9c;

  public static final int tv_text_jsrrfs = 0x7f090e9d;

  public static final int tv_text_jubfxa = 0x7f090e9e;

  public static final int tv_text_jvcbfd = 0x7f090e9f;

  public static final int tv_text_jvqsda = 0x7f090ea0;

  public static final int tv_text_jwudal = 0x7f090ea1;

  public static final int tv_text_jxjcvn = 0x7f090ea2;

  public static final int tv_text_jyvrvp = 0x7f090ea3;

  public static final int tv_text_jyypma = 0x7f090ea4;

  public static final int tv_text_jzgdkc = 0x7f090ea5;

  public static final int tv_text_jzrrgu = 0x7f090ea6;

  public static final int tv_text_jzsvvg = 0x7f090ea7;

  public static final int tv_text_kanoei = 0x7f090ea8;

  public static final int tv_text_kbcuof = 0x7f090ea9;

  public static final int tv_text_kbqyyo = 0x7f090eaa;

  public static final int tv_text_kbucfa = 0x7f090eab;

  public static final int tv_text_kchqye = 0x7f090eac;

  public static final int tv_text_kchtoc = 0x7f090ead;

  public static final int tv_text_kenqkg = 0x7f090eae;

  public static final int tv_text_kerlki = 0x7f090eaf;

  public static final int tv_text_kfhdoj = 0x7f090eb0;

  public static final int tv_text_kgjzxi = 0x7f090eb1;

  public static final int tv_text_kgydhw = 0x7f090eb2;

  public static final int tv_text_khbcdc = 0x7f090eb3;

  public static final int tv_text_khpgui = 0x7f090eb4;

  public static final int tv_text_kilsfs = 0x7f090eb5;

  public static final int tv_text_kizxdr = 0x7f090eb6;

  public static final int tv_text_kjiaif = 0x7f090eb7;

  public static final int tv_text_kjjaon = 0x7f090eb8;

  public static final int tv_text_kjkwae = 0x7f090eb9;

  public static final int tv_text_kjlfbr = 0x7f090eba;

  public static final int tv_text_klkbxb = 0x7f090ebb;

  public static final int tv_text_kmdnrz = 0x7f090ebc;

  public static final int tv_text_kmsrsf = 0x7f090ebd;

  public static final int tv_text_kntnps = 0x7f090ebe;

  public static final int tv_text_kntsuc = 0x7f090ebf;

  public static final int tv_text_koofoo = 0x7f090ec0;

  public static final int tv_text_kosqms = 0x7f090ec1;

  public static final int tv_text_kosxpd = 0x7f090ec2;

  public static final int tv_text_koucmj = 0x7f090ec3;

  public static final int tv_text_kqbebn = 0x7f090ec4;

  public static final int tv_text_kqcqbv = 0x7f090ec5;

  public static final int tv_text_kqwqjg = 0x7f090ec6;

  public static final int tv_text_kqxouc = 0x7f090ec7;

  public static final int tv_text_krshvk = 0x7f090ec8;

  public static final int tv_text_krwlfh = 0x7f090ec9;

  public static final int tv_text_ksljlv = 0x7f090eca;

  public static final int tv_text_ksrmsl = 0x7f090ecb;

  public static final int tv_text_ksvzgx = 0x7f090ecc;

  public static final int tv_text_ktjpix = 0x7f090ecd;

  public static final int tv_text_kunfvw = 0x7f090ece;

  public static final int tv_text_kuvhmb = 0x7f090ecf;

  public static final int tv_text_kvebun = 0x7f090ed0;

  public static final int tv_text_kvtzbk = 0x7f090ed1;

  public static final int tv_text_kwlozy = 0x7f090ed2;

  public static final int tv_text_kxshhf = 0x7f090ed3;

  public static final int tv_text_kzpjtk = 0x7f090ed4;

  public static final int tv_text_lacqcq = 0x7f090ed5;

  public static final int tv_text_laizlf = 0x7f090ed6;

  public static final int tv_text_lavqkm = 0x7f090ed7;

  public static final int tv_text_laykbw = 0x7f090ed8;

  public static final int tv_text_lbahjn = 0x7f090ed9;

  public static final int tv_text_lbidrw = 0x7f090eda;

  public static final int tv_text_lckcjk = 0x7f090edb;

  public static final int tv_text_lcmcwb = 0x7f090edc;

  public static final int tv_text_ldgokc = 0x7f090edd;

  public static final int tv_text_ldgxtu = 0x7f090ede;

  public static final int tv_text_lfohdb = 0x7f090edf;

  public static final int tv_text_lhmeqa = 0x7f090ee0;

  public static final int tv_text_lhqfad = 0x7f090ee1;

  public static final int tv_text_lhwdwe = 0x7f090ee2;

  public static final int tv_text_ligxhx = 0x7f090ee3;

  public static final int tv_text_lksmkb = 0x7f090ee4;

  public static final int tv_text_lkwycs = 0x7f090ee5;

  public static final int tv_text_lloktf = 0x7f090ee6;

  public static final int tv_text_lnazkp = 0x7f090ee7;

  public static final int tv_text_lomznj = 0x7f090ee8;

  public static final int tv_text_lopihy = 0x7f090ee9;

  public static final int tv_text_lsarvf = 0x7f090eea;

  public static final int tv_text_lsraou = 0x7f090eeb;

  public static final int tv_text_ltprro = 0x7f090eec;

  public static final int tv_text_ltxsco = 0x7f090eed;

  public static final int tv_text_lunrnk = 0x7f090eee;

  public static final int tv_text_lunugd = 0x7f090eef;

  public static final int tv_text_luoegd = 0x7f090ef0;

  public static final int tv_text_luoleu = 0x7f090ef1;

  public static final int tv_text_lurmwd = 0x7f090ef2;

  public static final int tv_text_lvdlbd = 0x7f090ef3;

  public static final int tv_text_lvkkds = 0x7f090ef4;

  public static final int tv_text_lvqeoy = 0x7f090ef5;

  public static final int tv_text_lwbdgi = 0x7f090ef6;

  public static final int tv_text_lyjogv = 0x7f090ef7;

  public static final int tv_text_lyqpja = 0x7f090ef8;

  public static final int tv_text_lznyyk = 0x7f090ef9;

  public static final int tv_text_mawcme = 0x7f090efa;

  public static final int tv_text_mbyafo = 0x7f090efb;

  public static final int tv_text_mcagij = 0x7f090efc;

  public static final int tv_text_mdwcsl = 0x7f090efd;

  public static final int tv_text_megfya = 0x7f090efe;

  public static final int tv_text_megnqc = 0x7f090eff;

  public static final int tv_text_mfewem = 0x7f090f00;

  public static final int tv_text_mfvvib = 0x7f090f01;

  public static final int tv_text_mgiebe = 0x7f090f02;

  public static final int tv_text_mgntua = 0x7f090f03;

  public static final int tv_text_mgomgo = 0x7f090f04;

  public static final int tv_text_mhttjs = 0x7f090f05;

  public static final int tv_text_miaxii = 0x7f090f06;

  public static final int tv_text_mjqcih = 0x7f090f07;

  public static final int tv_text_mjvoar = 0x7f090f08;

  public static final int tv_text_mlwbke = 0x7f090f09;

  public static final int tv_text_mmaadw = 0x7f090f0a;

  public static final int tv_text_mmcmtz = 0x7f090f0b;

  public static final int tv_text_mmksxn = 0x7f090f0c;

  public static final int tv_text_mnpppn = 0x7f090f0d;

  public static final int tv_text_mrazvv = 0x7f090f0e;

  public static final int tv_text_msiacq = 0x7f090f0f;

  public static final int tv_text_msvibs = 0x7f090f10;

  public static final int tv_text_mtdfnl = 0x7f090f11;

  public static final int tv_text_mupdef = 0x7f090f12;

  public static final int tv_text_mwffbp = 0x7f090f13;

  public static final int tv_text_mwjqzm = 0x7f090f14;

  public static final int tv_text_mwrffp = 0x7f090f15;

  public static final int tv_text_mxrsrs = 0x7f090f16;

  public static final int tv_text_mxxawr = 0x7f090f17;

  public static final int tv_text_mzgxqg = 0x7f090f18;

  public static final int tv_text_mziian = 0x7f090f19;

  public static final int tv_text_mzpxhs = 0x7f090f1a;

  public static final int tv_text_mztjnv = 0x7f090f1b;

  public static final int tv_text_mzzlcx = 0x7f090f1c;

  public static final int tv_text_napplr = 0x7f090f1d;

  public static final int tv_text_navztz = 0x7f090f1e;

  public static final int tv_text_nczvay = 0x7f090f1f;

  public static final int tv_text_ndofrd = 0x7f090f20;

  public static final int tv_text_neynwr = 0x7f090f21;

  public static final int tv_text_nezexc = 0x7f090f22;

  public static final int tv_text_nfsevr = 0x7f090f23;

  public static final int tv_text_nghvdy = 0x7f090f24;

  public static final int tv_text_ngsuru = 0x7f090f25;

  public static final int tv_text_nivdav = 0x7f090f26;

  public static final int tv_text_njkddw = 0x7f090f27;

  public static final int tv_text_njopvs = 0x7f090f28;

  public static final int tv_text_njyksu = 0x7f090f29;

  public static final int tv_text_nmebid = 0x7f090f2a;

  public static final int tv_text_nodjgi = 0x7f090f2b;

  public static final int tv_text_nogtmw = 0x7f090f2c;

  public static final int tv_text_novsii = 0x7f090f2d;

  public static final int tv_text_nozpfy = 0x7f090f2e;

  public static final int tv_text_nplpcm = 0x7f090f2f;

  public static final int tv_text_nplwdq = 0x7f090f30;

  public static final int tv_text_nrtssb = 0x7f090f31;

  public static final int tv_text_nsdrgf = 0x7f090f32;

  public static final int tv_text_nsitrm = 0x7f090f33;

  public static final int tv_text_nszmsn = 0x7f090f34;

  public static final int tv_text_ntqsla = 0x7f090f35;

  public static final int tv_text_nvokao = 0x7f090f36;

  public static final int tv_text_nvtwpq = 0x7f090f37;

  public static final int tv_text_nwiahg = 0x7f090f38;

  public static final int tv_text_obfeut = 0x7f090f39;

  public static final int tv_text_obyfcj = 0x7f090f3a;

  public static final int tv_text_obylcc = 0x7f090f3b;

  public static final int tv_text_ockhzm = 0x7f090f3c;

  public static final int tv_text_odoydn = 0x7f090f3d;

  public static final int tv_text_oemtrn = 0x7f090f3e;

  public static final int tv_text_oeuyxo = 0x7f090f3f;

  public static final int tv_text_ofagwk = 0x7f090f40;

  public static final int tv_text_ofxyjd = 0x7f090f41;

  public static final int tv_text_ogxsro = 0x7f090f42;

  public static final int tv_text_ohguxi = 0x7f090f43;

  public static final int tv_text_ohqply = 0x7f090f44;

  public static final int tv_text_ohynug = 0x7f090f45;

  public static final int tv_text_oigfwd = 0x7f090f46;

  public static final int tv_text_oiskwu = 0x7f090f47;

  public static final int tv_text_oiufol = 0x7f090f48;

  public static final int tv_text_oixdun = 0x7f090f49;

  public static final int tv_text_ojcacn = 0x7f090f4a;

  public static final int tv_text_ojpbze = 0x7f090f4b;

  public static final int tv_text_okwjrc = 0x7f090f4c;

  public static final int tv_text_omtzyb = 0x7f090f4d;

  public static final int tv_text_omwrax = 0x7f090f4e;

  public static final int tv_text_omziuu = 0x7f090f4f;

  public static final int tv_text_onbyty = 0x7f090f50;

  public static final int tv_text_onnawu = 0x7f090f51;

  public static final int tv_text_onyjjd = 0x7f090f52;

  public static final int tv_text_onyycl = 0x7f090f53;

  public static final int tv_text_oqyoak = 0x7f090f54;

  public static final int tv_text_ovbdpd = 0x7f090f55;

  public static final int tv_text_ovjgxn = 0x7f090f56;

  public static final int tv_text_owfoco = 0x7f090f57;

  public static final int tv_text_oxnbrw = 0x7f090f58;

  public static final int tv_text_oxvohw = 0x7f090f59;

  public static final int tv_text_oxvuvv = 0x7f090f5a;

  public static final int tv_text_oyxtlq = 0x7f090f5b;

  public static final int tv_text_ozmqug = 0x7f090f5c;

  public static final int tv_text_paritx = 0x7f090f5d;

  public static final int tv_text_paxmms = 0x7f090f5e;

  public static final int tv_text_pbvzed = 0x7f090f5f;

  public static final int tv_text_pbzgzg = 0x7f090f60;

  public static final int tv_text_pchacr = 0x7f090f61;

  public static final int tv_text_pchdeu = 0x7f090f62;

  public static final int tv_text_pcovzm = 0x7f090f63;

  public static final int tv_text_pcxuek = 0x7f090f64;

  public static final int tv_text_pczhht = 0x7f090f65;

  public static final int tv_text_pdqgcz = 0x7f090f66;

  public static final int tv_text_pelxyb = 0x7f090f67;

  public static final int tv_text_pfzdja = 0x7f090f68;

  public static final int tv_text_pgndwf = 0x7f090f69;

  public static final int tv_text_phoxke = 0x7f090f6a;

  public static final int tv_text_phvtse = 0x7f090f6b;

  public static final int tv_text_pizdjs = 0x7f090f6c;

  public static final int tv_text_pjxemb = 0x7f090f6d;

  public static final int tv_text_pjyeuf = 0x7f090f6e;

  public static final int tv_text_pkdphn = 0x7f090f6f;

  public static final int tv_text_pkfvxu = 0x7f090f70;

  public static final int tv_text_plpyjs = 0x7f090f71;

  public static final int tv_text_pmadvr = 0x7f090f72;

  public static final int tv_text_pmgbtl = 0x7f090f73;

  public static final int tv_text_pmhxdf = 0x7f090f74;

  public static final int tv_text_pnybvb = 0x7f090f75;

  public static final int tv_text_podwut = 0x7f090f76;

  public static final int tv_text_pofnkl = 0x7f090f77;

  public static final int tv_text_poqqwp = 0x7f090f78;

  public static final int tv_text_pozdno = 0x7f090f79;

  public static final int tv_text_pphvln = 0x7f090f7a;

  public static final int tv_text_ppsugv = 0x7f090f7b;

  public static final int tv_text_prldbs = 0x7f090f7c;

  public static final int tv_text_prumbk = 0x7f090f7d;

  public static final int tv_text_psrctu = 0x7f090f7e;

  public static final int tv_text_puszas = 0x7f090f7f;

  public static final int tv_text_pvoogn = 0x7f090f80;

  public static final int tv_text_pxoqjb = 0x7f090f81;

  public static final int tv_text_pxvxzo = 0x7f090f82;

  public static final int tv_text_pxxppq = 0x7f090f83;

  public static final int tv_text_pyuree = 0x7f090f84;

  public static final int tv_text_pzshao = 0x7f090f85;

  public static final int tv_text_pzsiyk = 0x7f090f86;

  public static final int tv_text_pzymaa = 0x7f090f87;

  public static final int tv_text_qaanue = 0x7f090f88;

  public static final int tv_text_qajxjm = 0x7f090f89;

  public static final int tv_text_qbhsog = 0x7f090f8a;

  public static final int tv_text_qchsfl = 0x7f090f8b;

  public static final int tv_text_qdbdzj = 0x7f090f8c;

  public static final int tv_text_qdknjt = 0x7f090f8d;

  public static final int tv_text_qegjmz = 0x7f090f8e;

  public static final int tv_text_qenxhi = 0x7f090f8f;

  public static final int tv_text_qfkewx = 0x7f090f90;

  public static final int tv_text_qgxmxj = 0x7f090f91;

  public static final int tv_text_qhnuhl = 0x7f090f92;

  public static final int tv_text_qhuijz = 0x7f090f93;

  public static final int tv_text_qikxgr = 0x7f090f94;

  public static final int tv_text_qlxnef = 0x7f090f95;

  public static final int tv_text_qmnwxr = 0x7f090f96;

  public static final int tv_text_qmowpb = 0x7f090f97;

  public static final int tv_text_qmppbj = 0x7f090f98;

  public static final int tv_text_qnwwyx = 0x7f090f99;

  public static final int tv_text_qomwmk = 0x7f090f9a;

  public static final int tv_text_qpsdup = 0x7f090f9b;

  public static final int tv_text_qpzsxx = 0x7f090f9c;

  public static final int tv_text_qqxahb = 0x7f090f9d;

  public static final int tv_text_qqzkvw = 0x7f090f9e;

  public static final int tv_text_qsfgug = 0x7f090f9f;

  public static final int tv_text_qshduq = 0x7f090fa0;

  public static final int tv_text_qsqkbh = 0x7f090fa1;

  public static final int tv_text_qttvun = 0x7f090fa2;

  public static final int tv_text_qujxux = 0x7f090fa3;

  public static final int tv_text_quodaq = 0x7f090fa4;

  public static final int tv_text_qupkfa = 0x7f090fa5;

  public static final int tv_text_quryxe = 0x7f090fa6;

  public static final int tv_text_quxnhd = 0x7f090fa7;

  public static final int tv_text_qwlmix = 0x7f090fa8;

  public static final int tv_text_qxbeer = 0x7f090fa9;

  public static final int tv_text_qxfqya = 0x7f090faa;

  public static final int tv_text_qxmicf = 0x7f090fab;

  public static final int tv_text_qxpgys = 0x7f090fac;

  public static final int tv_text_qyecsm = 0x7f090fad;

  public static final int tv_text_qzbcai = 0x7f090fae;

  public static final int tv_text_qznfek = 0x7f090faf;

  public static final int tv_text_qznvnk = 0x7f090fb0;

  public static final int tv_text_raypml = 0x7f090fb1;

  public static final int tv_text_rbyros = 0x7f090fb2;

  public static final int tv_text_rchwhx = 0x7f090fb3;

  public static final int tv_text_rdoqut = 0x7f090fb4;

  public static final int tv_text_rdxkkb = 0x7f090fb5;

  public static final int tv_text_rehtkb = 0x7f090fb6;

  public static final int tv_text_rfduyk = 0x7f090fb7;

  public static final int tv_text_rgypgt = 0x7f090fb8;

  public static final int tv_text_rhdfaa = 0x7f090fb9;

  public static final int tv_text_rmavlt = 0x7f090fba;

  public static final int tv_text_rnslzr = 0x7f090fbb;

  public static final int tv_text_rnxxlx = 0x7f090fbc;

  public static final int tv_text_rolnir = 0x7f090fbd;

  public static final int tv_text_rondsp = 0x7f090fbe;

  public static final int tv_text_roowrg = 0x7f090fbf;

  public static final int tv_text_rozchv = 0x7f090fc0;

  public static final int tv_text_rpucwy = 0x7f090fc1;

  public static final int tv_text_rqkqxp = 0x7f090fc2;

  public static final int tv_text_rqqcgf = 0x7f090fc3;

  public static final int tv_text_rqzlwp = 0x7f090fc4;

  public static final int tv_text_rrrqhk = 0x7f090fc5;

  public static final int tv_text_rshtbu = 0x7f090fc6;

  public static final int tv_text_rsorkd = 0x7f090fc7;

  public static final int tv_text_rsytfr = 0x7f090fc8;

  public static final int tv_text_rszdtd = 0x7f090fc9;

  public static final int tv_text_ruxrjr = 0x7f090fca;

  public static final int tv_text_rwcoze = 0x7f090fcb;

  public static final int tv_text_rwcqfi = 0x7f090fcc;

  public static final int tv_text_rwpqjz = 0x7f090fcd;

  public static final int tv_text_rwwwak = 0x7f090fce;

  public static final int tv_text_rxwrdk = 0x7f090fcf;

  public static final int tv_text_ryhnxk = 0x7f090fd0;

  public static final int tv_text_ryulrc = 0x7f090fd1;

  public static final int tv_text_rzbaxk = 0x7f090fd2;

  public static final int tv_text_rziygu = 0x7f090fd3;

  public static final int tv_text_saufgo = 0x7f090fd4;

  public static final int tv_text_sbwtty = 0x7f090fd5;

  public static final int tv_text_sebzxv = 0x7f090fd6;

  public static final int tv_text_seclih = 0x7f090fd7;

  public static final int tv_text_sfaebx = 0x7f090fd8;

  public static final int tv_text_sfvhmv = 0x7f090fd9;

  public static final int tv_text_sggktu = 0x7f090fda;

  public static final int tv_text_sgrduo = 0x7f090fdb;

  public static final int tv_text_sgwjvs = 0x7f090fdc;

  public static final int tv_text_sidngf = 0x7f090fdd;

  public static final int tv_text_sijqoq = 0x7f090fde;

  public static final int tv_text_siluyf = 0x7f090fdf;

  public static final int tv_text_sjxlnq = 0x7f090fe0;

  public static final int tv_text_slsdry = 0x7f090fe1;

  public static final int tv_text_sltnmu = 0x7f090fe2;

  public static final int tv_text_slvbhc = 0x7f090fe3;

  public static final int tv_text_slwffh = 0x7f090fe4;

  public static final int tv_text_slzilz = 0x7f090fe5;

  public static final int tv_text_smmbqv = 0x7f090fe6;

  public static final int tv_text_smtvwn = 0x7f090fe7;

  public static final int tv_text_snewdu = 0x7f090fe8;

  public static final int tv_text_snikes = 0x7f090fe9;

  public static final int tv_text_srtndn = 0x7f090fea;

  public static final int tv_text_suicdv = 0x7f090feb;

  public static final int tv_text_sunqha = 0x7f090fec;

  public static final int tv_text_sxrdeg = 0x7f090fed;

  public static final int tv_text_tbbrdn = 0x7f090fee;

  public static final int tv_text_tbdoxj = 0x7f090fef;

  public static final int tv_text_tbllii = 0x7f090ff0;

  public static final int tv_text_tbstxa = 0x7f090ff1;

  public static final int tv_text_tctcvh = 0x7f090ff2;

  public static final int tv_text_tdnnpp = 0x7f090ff3;

  public static final int tv_text_terknr = 0x7f090ff4;

  public static final int tv_text_tfffov = 0x7f090ff5;

  public static final int tv_text_tgmduc = 0x7f090ff6;

  public static final int tv_text_tgyqhi = 0x7f090ff7;

  public static final int tv_text_thibiw = 0x7f090ff8;

  public static final int tv_text_ticzxg = 0x7f090ff9;

  public static final int tv_text_tkfgcp = 0x7f090ffa;

  public static final int tv_text_tkheqc = 0x7f090ffb;

  public static final int tv_text_tkhorm = 0x7f090ffc;

  public static final int tv_text_tlygmx = 0x7f090ffd;

  public static final int tv_text_tosnvn = 0x7f090ffe;

  /**
   * Highest value before the carry into the next hex digit; the field after it takes 0x7f091000,
   * so the sequence has no gap at the rollover.
   */
  public static final int tv_text_tpqxuj = 0x7f090fff;

  /**
   * Position 696 (0x2b8) counted from zero, and 0x7f090d48 plus 0x2b8 is 0x7f091000, so the
   * one-step rule still holds after the carry.
   */
  public static final int tv_text_tqucel = 0x7f091000;

  public static final int tv_text_trctgz = 0x7f091001;

  public static final int tv_text_tsftqv = 0x7f091002;

  public static final int tv_text_tshxxn = 0x7f091003;

  public static final int tv_text_ttqifo = 0x7f091004;

  public static final int tv_text_tuagsh = 0x7f091005;

  public static final int tv_text_tuccrw = 0x7f091006;

  public static final int tv_text_tvbjug = 0x7f091007;

  public static final int tv_text_twdcjk = 0x7f091008;

  public static final int tv_text_txktvq = 0x7f091009;

  public static final int tv_text_txvnyd = 0x7f09100a;

  public static final int tv_text_tzafue = 0x7f09100b;

  public static final int tv_text_tzszre = 0x7f09100c;

  public static final int tv_text_tzuhlj = 0x7f09100d;

  public static final int tv_text_ubirea = 0x7f09100e;

  public static final int tv_text_ubolsz = 0x7f09100f;

  public static final int tv_text_ubwqiq = 0x7f091010;

  public static final int tv_text_udpxgw = 0x7f091011;

  public static final int tv_text_ueepai = 0x7f091012;

  public static final int tv_text_ufbrup = 0x7f091013;

  public static final int tv_text_ufdojs = 0x7f091014;

  public static final int tv_text_ufjqwk = 0x7f091015;

  public static final int tv_text_ufzhwz = 0x7f091016;

  public static final int tv_text_uggypv = 0x7f091017;

  public static final int tv_text_ughicz = 0x7f091018;

  public static final int tv_text_uhfnpx = 0x7f091019;

  public static final int tv_text_uhunnl = 0x7f09101a;

  public static final int tv_text_uisbjo = 0x7f09101b;

  public static final int tv_text_ujxzyf = 0x7f09101c;

  public static final int tv_text_ukfzlk = 0x7f09101d;

  public static final int tv_text_uksgsw = 0x7f09101e;

  public static final int tv_text_ulvbls = 0x7f09101f;

  public static final int tv_text_unqwmm = 0x7f091020;

  public static final int tv_text_unwnsg = 0x7f091021;

  public static final int tv_text_uowcrj = 0x7f091022;

  public static final int tv_text_uowowj = 0x7f091023;

  public static final int tv_text_upetuk = 0x7f091024;

  public static final int tv_text_upeuwz = 0x7f091025;

  public static final int tv_text_upsfut = 0x7f091026;

  public static final int tv_text_uqzsfy = 0x7f091027;

  public static final int tv_text_urcjqm = 0x7f091028;

  public static final int tv_text_uszyoe = 0x7f091029;

  public static final int tv_text_utmrgh = 0x7f09102a;

  public static final int tv_text_utvamd = 0x7f09102b;

  public static final int tv_text_uvebrp = 0x7f09102c;

  public static final int tv_text_uwadus = 0x7f09102d;

  public static final int tv_text_uzbyty = 0x7f09102e;

  public static final int tv_text_vbnmzj = 0x7f09102f;

  public static final int tv_text_vcabhw = 0x7f091030;

  public static final int tv_text_vcadmk = 0x7f091031;

  public static final int tv_text_vdlnoo = 0x7f091032;

  public static final int tv_text_vesfxa = 0x7f091033;

  public static final int tv_text_veyhks = 0x7f091034;

  public static final int tv_text_vfggiz = 0x7f091035;

  public static final int tv_text_vfymtm = 0x7f091036;

  public static final int tv_text_vghkrt = 0x7f091037;

  public static final int tv_text_voeads = 0x7f091038;

  public static final int tv_text_voinzh = 0x7f091039;

  public static final int tv_text_vpokly = 0x7f09103a;

  public static final int tv_text_vrotyj = 0x7f09103b;

  public static final int tv_text_vroyoa = 0x7f09103c;

  public static final int tv_text_vrtqhn = 0x7f09103d;

  public static final int tv_text_vshktt = 0x7f09103e;

  public static final int tv_text_vsltcd = 0x7f09103f;

  public static final int tv_text_vueeds = 0x7f091040;

  public static final int tv_text_vuwwid = 0x7f091041;

  public static final int tv_text_vwndei = 0x7f091042;

  public static final int tv_text_vwnmuh = 0x7f091043;

  public static final int tv_text_vxnrro = 0x7f091044;

  public static final int tv_text_vynrzx = 0x7f091045;

  public static final int tv_text_vzfsqe = 0x7f091046;

  public static final int tv_text_vzttpf = 0x7f091047;

  public static final int tv_text_wabzaj = 0x7f091048;

  public static final int tv_text_wajdzg = 0x7f091049;

  public static final int tv_text_waksqm = 0x7f09104a;

  public static final int tv_text_watejq = 0x7f09104b;

  public static final int tv_text_wckdtl = 0x7f09104c;

  public static final int tv_text_wcqftp = 0x7f09104d;

  public static final int tv_text_wcwogc = 0x7f09104e;

  public static final int tv_text_wdwzcz = 0x7f09104f;

  public static final int tv_text_wefhcs = 0x7f091050;

  public static final int tv_text_wfjhvu = 0x7f091051;

  public static final int tv_text_wfxmaf = 0x7f091052;

  public static final int tv_text_whxxwa = 0x7f091053;

  public static final int tv_text_widbnv = 0x7f091054;

  public static final int tv_text_wieieq = 0x7f091055;

  public static final int tv_text_wighmv = 0x7f091056;

  public static final int tv_text_wjomuc = 0x7f091057;

  public static final int tv_text_wkrjdw = 0x7f091058;

  public static final int tv_text_wkumbz = 0x7f091059;

  public static final int tv_text_wldjsx = 0x7f09105a;

  public static final int tv_text_wlmnsh = 0x7f09105b;

  public static final int tv_text_wmutxi = 0x7f09105c;

  public static final int tv_text_wngjqh = 0x7f09105d;

  public static final int tv_text_woltwx = 0x7f09105e;

  public static final int tv_text_wqxqur = 0x7f09105f;

  public static final int tv_text_wtxppo = 0x7f091060;

  public static final int tv_text_wvdabn = 0x7f091061;

  public static final int tv_text_wvorcl = 0x7f091062;

  public static final int tv_text_wwchmt = 0x7f091063;

  public static final int tv_text_wwlmfn = 0x7f091064;

  public static final int tv_text_wyhcbi = 0x7f091065;

  public static final int tv_text_wyumib = 0x7f091066;

  public static final int tv_text_wzduni = 0x7f091067;

  public static final int tv_text_wzfswa = 0x7f091068;

  public static final int tv_text_xbgtvs = 0x7f091069;

  public static final int tv_text_xbkpyn = 0x7f09106a;

  public static final int tv_text_xbqkgz = 0x7f09106b;

  public static final int tv_text_xctncu = 0x7f09106c;

  public static final int tv_text_xdcvgj = 0x7f09106d;

  public static final int tv_text_xeffqi = 0x7f09106e;

  public static final int tv_text_xesuaa = 0x7f09106f;

  public static final int tv_text_xeyfsh = 0x7f091070;

  public static final int tv_text_xfiwba = 0x7f091071;

  public static final int tv_text_xfqqgk = 0x7f091072;

  public static final int tv_text_xgjgnx = 0x7f091073;

  public static final int tv_text_xgnabq = 0x7f091074;

  public static final int tv_text_xhrvwx = 0x7f091075;

  public static final int tv_text_xiaozg = 0x7f091076;

  public static final int tv_text_xifrpp = 0x7f091077;

  public static final int tv_text_xixwjc = 0x7f091078;

  public static final int tv_text_xjgkeb = 0x7f091079;

  public static final int tv_text_xjjbck = 0x7f09107a;

  public static final int tv_text_xjwpty = 0x7f09107b;

  public static final int tv_text_xkqepk = 0x7f09107c;

  public static final int tv_text_xkrqcl = 0x7f09107d;

  public static final int tv_text_xkudnm = 0x7f09107e;

  public static final int tv_text_xkxlcu = 0x7f09107f;

  public static final int tv_text_xlrzyc = 0x7f091080;

  public static final int tv_text_xlsxgp = 0x7f091081;

  public static final int tv_text_xmnkpa = 0x7f091082;

  public static final int tv_text_xnjvii = 0x7f091083;

  public static final int tv_text_xofprs = 0x7f091084;

  public static final int tv_text_xqelnq = 0x7f091085;

  public static final int tv_text_xqnhff = 0x7f091086;

  public static final int tv_text_xqtqof = 0x7f091087;

  public static final int tv_text_xqxxvk = 0x7f091088;

  public static final int tv_text_xtqvlp = 0x7f091089;

  public static final int tv_text_xvfwov = 0x7f09108a;

  public static final int tv_text_xwlqtp = 0x7f09108b;

  public static final int tv_text_xxqklj = 0x7f09108c;

  public static final int tv_text_xxtwno = 0x7f09108d;

  public static final int tv_text_xxylrz = 0x7f09108e;

  public static final int tv_text_xzowoa = 0x7f09108f;

  public static final int tv_text_xzqiob = 0x7f091090;

  public static final int tv_text_yagbwh = 0x7f091091;

  public static final int tv_text_yaozjz = 0x7f091092;

  public static final int tv_text_ybiyny = 0x7f091093;

  public static final int tv_text_ybweoi = 0x7f091094;

  public static final int tv_text_ybwuzl = 0x7f091095;

  public static final int tv_text_ycigdf = 0x7f091096;

  public static final int tv_text_ycwzca = 0x7f091097;

  public static final int tv_text_ydihuc = 0x7f091098;

  public static final int tv_text_ydwzrc = 0x7f091099;

  public static final int tv_text_yegqxk = 0x7f09109a;

  public static final int tv_text_yfzdaz = 0x7f09109b;

  public static final int tv_text_ygzyot = 0x7f09109c;

  public static final int tv_text_yicnjz = 0x7f09109d;

  public static final int tv_text_yiepkz = 0x7f09109e;

  public static final int tv_text_yjcoas = 0x7f09109f;

  public static final int tv_text_yjimgf = 0x7f0910a0;

  public static final int tv_text_yjscwl = 0x7f0910a1;

  public static final int tv_text_ykqnjd = 0x7f0910a2;

  public static final int tv_text_ykvbem = 0x7f0910a3;

  public static final int tv_text_ylhkdt = 0x7f0910a4;

  public static final int tv_text_ylxqpb = 0x7f0910a5;

  public static final int tv_text_ymdjeo = 0x7f0910a6;

  public static final int tv_text_ynnezg = 0x7f0910a7;

  public static final int tv_text_ynuxfe = 0x7f0910a8;

  public static final int tv_text_yphunz = 0x7f0910a9;

  public static final int tv_text_yqblao = 0x7f0910aa;

  public static final int tv_text_yqkenm = 0x7f0910ab;

  public static final int tv_text_yrgiia = 0x7f0910ac;

  public static final int tv_text_yrsggh = 0x7f0910ad;

  public static final int tv_text_yscgyv = 0x7f0910ae;

  public static final int tv_text_ytwlfd = 0x7f0910af;

  public static final int tv_text_yublvc = 0x7f0910b0;

  public static final int tv_text_yuufrh = 0x7f0910b1;

  public static final int tv_text_yuwuyi = 0x7f0910b2;

  public static final int tv_text_yuxktv = 0x7f0910b3;

  public static final int tv_text_ywbxyy = 0x7f0910b4;

  public static final int tv_text_ywnqgx = 0x7f0910b5;

  public static final int tv_text_yzjsto = 0x7f0910b6;

  public static final int tv_text_yzjxhb = 0x7f0910b7;

  public static final int tv_text_yzskbr = 0x7f0910b8;

  public static final int tv_text_zafetc = 0x7f0910b9;

  public static final int tv_text_zapjvf = 0x7f0910ba;

  public static final int tv_text_zawvjx = 0x7f0910bb;

  public static final int tv_text_zbncpr = 0x7f0910bc;

  public static final int tv_text_zbrobc = 0x7f0910bd;

  public static final int tv_text_zccyyg = 0x7f0910be;

  public static final int tv_text_zcemqt = 0x7f0910bf;

  public static final int tv_text_zcesmg = 0x7f0910c0;

  public static final int tv_text_zcovzo = 0x7f0910c1;

  public static final int tv_text_zebmbj = 0x7f0910c2;

  public static final int tv_text_zevdja = 0x7f0910c3;

  public static final int tv_text_zffenc = 0x7f0910c4;

  public static final int tv_text_zflllg = 0x7f0910c5;

  public static final int tv_text_zfvjaj = 0x7f0910c6;

  public static final int tv_text_zfxvgy = 0x7f0910c7;

  public static final int tv_text_zhumsi = 0x7f0910c8;

  public static final int tv_text_zkcabd = 0x7f0910c9;

  public static final int tv_text_zkzrmv = 0x7f0910ca;

  public static final int tv_text_zlshcp = 0x7f0910cb;

  public static final int tv_text_znqlbw = 0x7f0910cc;

  public static final int tv_text_zopfxe = 0x7f0910cd;

  public static final int tv_text_zqobed = 0x7f0910ce;

  public static final int tv_text_zrypew = 0x7f0910cf;

  public static final int tv_text_zsvksg = 0x7f0910d0;

  public static final int tv_text_zvnsiq = 0x7f0910d1;

  public static final int tv_text_zwcnhm = 0x7f0910d2;

  public static final int tv_text_zwzuxb = 0x7f0910d3;

  public static final int tv_text_zzcspl = 0x7f0910d4;

  /**
   * Largest value. 0x10d5 minus 0xd48 is 0x38d, which is 909, so the list holds 910 fields. Every
   * value in the range is taken, so a new constant needs a value outside it, such as 0x7f0910d6,
   * to stay distinct from the others.
   */
  public static final int tv_text_zzoggd = 0x7f0910d5;

  /**
   * The empty private constructor stops other classes from using new on this type, and nothing in
   * this class calls it.
   */
  private R$id() {}
}
