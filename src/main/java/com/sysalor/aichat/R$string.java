/*
 * Maps each string resource name to the int ID that Android lookups such as Context.getString and
 * Resources.getString take, so code names a text by constant instead of by literal. It holds 2864
 * static final int constants and no logic; the text itself sits in the app's resource table. Every
 * value shares the high half 0x7f11, the low half counts up by one from 0x0000 to 0x0b2f in
 * declaration order, and names are declared in ASCII order. As compile-time constants, the values
 * are copied into each class that reads them, and that class keeps the old numbers until it is
 * recompiled.
 */
package com.sysalor.aichat;

/**
 * Final, and its only constructor is private, so it can be neither subclassed nor instantiated
 * from outside; every member is read statically, as in R$string.app_name. The dollar sign is an
 * ordinary Java identifier character, so the class name needs no escaping in source that refers to
 * it.
 */
public final class R$string {
  /**
   * Offset 0x0000, the first entry; as a decimal int this ID is 2131820544. Since 0x7f110000 is
   * below 0x80000000, every value in the table is positive and none is zero, so a caller that uses
   * 0 or a negative number to mean "no text" cannot collide with a real entry. Names with an
   * uppercase first letter fill offsets 0x00 to 0x28 because ASCII ranks A to Z ahead of a to z.
   */
  public static final int Architecture_around_the_world = 0x7f110000;

  /**
   * Starts the CGE_BLEND_ run, thirty constants at offsets 0x01 through 0x1e. Inside the run a
   * name that is a prefix of another sorts first, so ADD at 0x01 comes before ADDREV at 0x02; a
   * longer name built on a shorter one always lands right after it.
   */
  public static final int CGE_BLEND_ADD = 0x7f110001;

  public static final int CGE_BLEND_ADDREV = 0x7f110002;

  public static final int CGE_BLEND_COLOR = 0x7f110003;

  public static final int CGE_BLEND_COLORBURN = 0x7f110004;

  public static final int CGE_BLEND_COLORBW = 0x7f110005;

  public static final int CGE_BLEND_COLORDODGE = 0x7f110006;

  public static final int CGE_BLEND_DARKEN = 0x7f110007;

  /**
   * DARKER_COLOR at 0x08 has an underscore where LIGHTERCOLOR at 0x11 has none. These are
   * different identifiers, so a reference must use the exact spelling; a mismatch fails to compile
   * instead of resolving to a neighbouring entry.
   */
  public static final int CGE_BLEND_DARKER_COLOR = 0x7f110008;

  public static final int CGE_BLEND_DIFFERENCE = 0x7f110009;

  public static final int CGE_BLEND_DISSOLVE = 0x7f11000a;

  public static final int CGE_BLEND_DIVIDE = 0x7f11000b;

  public static final int CGE_BLEND_EXCLUDE = 0x7f11000c;

  public static final int CGE_BLEND_HARDLIGHT = 0x7f11000d;

  public static final int CGE_BLEND_HARDMIX = 0x7f11000e;

  /**
   * Worked check inside the run: HUE is the fifteenth CGE_BLEND_ name counting from ADD at offset
   * 1, so its offset is 1 + 14 = 15, written 0x0f, which matches the declared value.
   */
  public static final int CGE_BLEND_HUE = 0x7f11000f;

  public static final int CGE_BLEND_LIGHTEN = 0x7f110010;

  public static final int CGE_BLEND_LIGHTERCOLOR = 0x7f110011;

  public static final int CGE_BLEND_LINEARBURN = 0x7f110012;

  public static final int CGE_BLEND_LINEARDODGE = 0x7f110013;

  public static final int CGE_BLEND_LINEARLIGHT = 0x7f110014;

  public static final int CGE_BLEND_LUMINOSITY = 0x7f110015;

  public static final int CGE_BLEND_MIX = 0x7f110016;

  public static final int CGE_BLEND_MULTIPLY = 0x7f110017;

  public static final int CGE_BLEND_OVERLAY = 0x7f110018;

  public static final int CGE_BLEND_PINLIGHT = 0x7f110019;

  public static final int CGE_BLEND_SATURATION = 0x7f11001a;

  public static final int CGE_BLEND_SCREEN = 0x7f11001b;

  public static final int CGE_BLEND_SOFTLIGHT = 0x7f11001c;

  public static final int CGE_BLEND_SUBTRACT = 0x7f11001d;

  /**
   * VIVIDLIGHT closes the CGE_BLEND_ run at 0x1e, decimal 30. The next constant, Continue, follows
   * because at the second character 'G' (0x47) ranks below 'o' (0x6F).
   */
  public static final int CGE_BLEND_VIVIDLIGHT = 0x7f11001e;

  /**
   * Offset 0x1f, decimal 31. Java names are case-sensitive, so this is a different constant from
   * continue_1 at 0x308. An all-lowercase field named continue could not be declared at all,
   * because continue is a reserved word.
   */
  public static final int Continue = 0x7f11001f;

  /**
   * Offset 0x20, decimal 32. It sorts between Continue and I_have_read_and_agree_agreement only
   * because 'C' < 'F' < 'I'; the uppercase block follows no grouping beyond spelling.
   */
  public static final int Format = 0x7f110020;

  public static final int I_have_read_and_agree_agreement = 0x7f110021;

  public static final int Landscapes_around_the_world = 0x7f110022;

  /**
   * Local_filter at 0x23 comes after Landscapes_around_the_world at 0x22 because at the second
   * letter 'a' ranks below 'o'; entries are never grouped by meaning.
   */
  public static final int Local_filter = 0x7f110023;

  public static final int Materialtype = 0x7f110024;

  public static final int PandaMan = 0x7f110025;

  public static final int Realface = 0x7f110026;

  /**
   * Size at 0x27 (39) and size at 0x9d4 (2516) differ only in the case of the first letter, yet
   * they are unrelated entries 2477 places apart. Code that means one and types the other still
   * compiles and quietly shows the other text.
   */
  public static final int Size = 0x7f110027;

  /**
   * Tutorial at 0x28 ends the uppercase block. The next value, 0x29, goes to a001, the first
   * lowercase name, since 'T' (0x54) ranks below 'a' (0x61).
   */
  public static final int Tutorial = 0x7f110028;

  /**
   * Opens the a-run: 296 constants at offsets 0x29 to 0x150. Names are zero-padded to three
   * digits, so text order and numeric order agree here. For a001 and a002 the offset equals 0x28
   * plus the number, so a002 = 0x28 + 2 = 0x2a, but that relation breaks at the first missing
   * number.
   */
  public static final int a001 = 0x7f110029;

  public static final int a002 = 0x7f11002a;

  /**
   * First gap in the names: there is no a003, yet a004 takes 0x2b, right after a002's 0x2a,
   * because offsets never skip. From a004 through a094 the offset is 0x2b + (n - 4); for a094 that
   * is 0x2b + 90 = 0x85, which matches its declaration.
   */
  public static final int a004 = 0x7f11002b;

  public static final int a005 = 0x7f11002c;

  public static final int a006 = 0x7f11002d;

  public static final int a007 = 0x7f11002e;

  public static final int a008 = 0x7f11002f;

  public static final int a009 = 0x7f110030;

  public static final int a010 = 0x7f110031;

  public static final int a011 = 0x7f110032;

  public static final int a012 = 0x7f110033;

  public static final int a013 = 0x7f110034;

  public static final int a014 = 0x7f110035;

  public static final int a015 = 0x7f110036;

  public static final int a016 = 0x7f110037;

  public static final int a017 = 0x7f110038;

  public static final int a018 = 0x7f110039;

  public static final int a019 = 0x7f11003a;

  public static final int a020 = 0x7f11003b;

  public static final int a021 = 0x7f11003c;

  public static final int a022 = 0x7f11003d;

  public static final int a023 = 0x7f11003e;

  public static final int a024 = 0x7f11003f;

  public static final int a025 = 0x7f110040;

  public static final int a026 = 0x7f110041;

  public static final int a027 = 0x7f110042;

  public static final int a028 = 0x7f110043;

  public static final int a029 = 0x7f110044;

  public static final int a030 = 0x7f110045;

  public static final int a031 = 0x7f110046;

  public static final int a032 = 0x7f110047;

  public static final int a033 = 0x7f110048;

  public static final int a034 = 0x7f110049;

  public static final int a035 = 0x7f11004a;

  public static final int a036 = 0x7f11004b;

  public static final int a037 = 0x7f11004c;

  public static final int a038 = 0x7f11004d;

  public static final int a039 = 0x7f11004e;

  public static final int a040 = 0x7f11004f;

  public static final int a041 = 0x7f110050;

  public static final int a042 = 0x7f110051;

  public static final int a043 = 0x7f110052;

  public static final int a044 = 0x7f110053;

  public static final int a045 = 0x7f110054;

  public static final int a046 = 0x7f110055;

  public static final int a047 = 0x7f110056;

  public static final int a048 = 0x7f110057;

  public static final int a049 = 0x7f110058;

  /**
   * Check of the a004 to a094 rule in mid-segment: 0x2b + (50 - 4) = 0x2b + 0x2e = 0x59, the value
   * declared here.
   */
  public static final int a050 = 0x7f110059;

  public static final int a051 = 0x7f11005a;

  public static final int a052 = 0x7f11005b;

  public static final int a053 = 0x7f11005c;

  public static final int a054 = 0x7f11005d;

  public static final int a055 = 0x7f11005e;

  public static final int a056 = 0x7f11005f;

  public static final int a057 = 0x7f110060;

  public static final int a058 = 0x7f110061;

  public static final int a059 = 0x7f110062;

  public static final int a060 = 0x7f110063;

  public static final int a061 = 0x7f110064;

  public static final int a062 = 0x7f110065;

  public static final int a063 = 0x7f110066;

  public static final int a064 = 0x7f110067;

  public static final int a065 = 0x7f110068;

  public static final int a066 = 0x7f110069;

  public static final int a067 = 0x7f11006a;

  public static final int a068 = 0x7f11006b;

  public static final int a069 = 0x7f11006c;

  public static final int a070 = 0x7f11006d;

  public static final int a071 = 0x7f11006e;

  public static final int a072 = 0x7f11006f;

  public static final int a073 = 0x7f110070;

  public static final int a074 = 0x7f110071;

  public static final int a075 = 0x7f110072;

  public static final int a076 = 0x7f110073;

  public static final int a077 = 0x7f110074;

  public static final int a078 = 0x7f110075;

  public static final int a079 = 0x7f110076;

  public static final int a080 = 0x7f110077;

  public static final int a081 = 0x7f110078;

  public static final int a082 = 0x7f110079;

  public static final int a083 = 0x7f11007a;

  public static final int a084 = 0x7f11007b;

  public static final int a085 = 0x7f11007c;

  public static final int a086 = 0x7f11007d;

  public static final int a087 = 0x7f11007e;

  public static final int a088 = 0x7f11007f;

  public static final int a089 = 0x7f110080;

  public static final int a090 = 0x7f110081;

  public static final int a091 = 0x7f110082;

  public static final int a092 = 0x7f110083;

  public static final int a093 = 0x7f110084;

  /**
   * a094 at 0x85 is the last constant the a004 rule covers; the next declared name is a097, so a
   * number-to-ID formula from the previous segment would give 0x88 for a097 instead of its real
   * 0x86.
   */
  public static final int a094 = 0x7f110085;

  /**
   * a097 at 0x86 directly follows a094 at 0x85; a095 and a096 do not exist. From here to a116 the
   * offset is 0x86 + (n - 97), so a116 gets 0x86 + 19 = 0x99.
   */
  public static final int a097 = 0x7f110086;

  public static final int a098 = 0x7f110087;

  public static final int a099 = 0x7f110088;

  public static final int a100 = 0x7f110089;

  public static final int a101 = 0x7f11008a;

  public static final int a102 = 0x7f11008b;

  public static final int a103 = 0x7f11008c;

  public static final int a104 = 0x7f11008d;

  public static final int a105 = 0x7f11008e;

  public static final int a106 = 0x7f11008f;

  public static final int a107 = 0x7f110090;

  public static final int a108 = 0x7f110091;

  public static final int a109 = 0x7f110092;

  public static final int a110 = 0x7f110093;

  public static final int a111 = 0x7f110094;

  public static final int a112 = 0x7f110095;

  public static final int a113 = 0x7f110096;

  public static final int a114 = 0x7f110097;

  public static final int a115 = 0x7f110098;

  public static final int a116 = 0x7f110099;

  /**
   * a118 at 0x9a follows a116 at 0x99; a117 does not exist. The rule for this segment is 0x9a + (n
   * - 118), ending with a134 at 0x9a + 16 = 0xaa.
   */
  public static final int a118 = 0x7f11009a;

  public static final int a119 = 0x7f11009b;

  public static final int a120 = 0x7f11009c;

  public static final int a121 = 0x7f11009d;

  public static final int a122 = 0x7f11009e;

  public static final int a123 = 0x7f11009f;

  public static final int a124 = 0x7f1100a0;

  public static final int a125 = 0x7f1100a1;

  public static final int a126 = 0x7f1100a2;

  public static final int a127 = 0x7f1100a3;

  public static final int a128 = 0x7f1100a4;

  public static final int a129 = 0x7f1100a5;

  public static final int a130 = 0x7f1100a6;

  public static final int a131 = 0x7f1100a7;

  public static final int a132 = 0x7f1100a8;

  public static final int a133 = 0x7f1100a9;

  public static final int a134 = 0x7f1100aa;

  /**
   * a138 stands alone at 0xab between a134 (0xaa) and a147 (0xac). The eleven numbers a135 to a137
   * and a139 to a146 have no constant, so referring to one of them does not compile.
   */
  public static final int a138 = 0x7f1100ab;

  /**
   * a147 through a162 follow 0xac + (n - 147); a162 lands on 0xac + 15 = 0xbb.
   */
  public static final int a147 = 0x7f1100ac;

  public static final int a148 = 0x7f1100ad;

  public static final int a149 = 0x7f1100ae;

  public static final int a150 = 0x7f1100af;

  public static final int a151 = 0x7f1100b0;

  public static final int a152 = 0x7f1100b1;

  public static final int a153 = 0x7f1100b2;

  public static final int a154 = 0x7f1100b3;

  public static final int a155 = 0x7f1100b4;

  public static final int a156 = 0x7f1100b5;

  public static final int a157 = 0x7f1100b6;

  public static final int a158 = 0x7f1100b7;

  public static final int a159 = 0x7f1100b8;

  public static final int a160 = 0x7f1100b9;

  public static final int a161 = 0x7f1100ba;

  public static final int a162 = 0x7f1100bb;

  /**
   * a164 at 0xbc comes right after a162; there is no a163. The segment rule is 0xbc + (n - 164),
   * reaching a209 at 0xbc + 45 = 0xe9.
   */
  public static final int a164 = 0x7f1100bc;

  public static final int a165 = 0x7f1100bd;

  public static final int a166 = 0x7f1100be;

  public static final int a167 = 0x7f1100bf;

  public static final int a168 = 0x7f1100c0;

  public static final int a169 = 0x7f1100c1;

  public static final int a170 = 0x7f1100c2;

  public static final int a171 = 0x7f1100c3;

  public static final int a172 = 0x7f1100c4;

  public static final int a173 = 0x7f1100c5;

  public static final int a174 = 0x7f1100c6;

  public static final int a175 = 0x7f1100c7;

  public static final int a176 = 0x7f1100c8;

  public static final int a177 = 0x7f1100c9;

  public static final int a178 = 0x7f1100ca;

  public static final int a179 = 0x7f1100cb;

  public static final int a180 = 0x7f1100cc;

  public static final int a181 = 0x7f1100cd;

  public static final int a182 = 0x7f1100ce;

  public static final int a183 = 0x7f1100cf;

  public static final int a184 = 0x7f1100d0;

  public static final int a185 = 0x7f1100d1;

  public static final int a186 = 0x7f1100d2;

  public static final int a187 = 0x7f1100d3;

  public static final int a188 = 0x7f1100d4;

  public static final int a189 = 0x7f1100d5;

  public static final int a190 = 0x7f1100d6;

  public static final int a191 = 0x7f1100d7;

  public static final int a192 = 0x7f1100d8;

  public static final int a193 = 0x7f1100d9;

  public static final int a194 = 0x7f1100da;

  public static final int a195 = 0x7f1100db;

  public static final int a196 = 0x7f1100dc;

  public static final int a197 = 0x7f1100dd;

  public static final int a198 = 0x7f1100de;

  public static final int a199 = 0x7f1100df;

  public static final int a200 = 0x7f1100e0;

  public static final int a201 = 0x7f1100e1;

  public static final int a202 = 0x7f1100e2;

  public static final int a203 = 0x7f1100e3;

  public static final int a204 = 0x7f1100e4;

  public static final int a205 = 0x7f1100e5;

  public static final int a206 = 0x7f1100e6;

  public static final int a207 = 0x7f1100e7;

  public static final int a208 = 0x7f1100e8;

  public static final int a209 = 0x7f1100e9;

  /**
   * a212 at 0xea comes right after a209; a210 and a211 are absent. The rule here is 0xea + (n -
   * 212), which holds until a290 at 0xea + 78 = 0x138.
   */
  public static final int a212 = 0x7f1100ea;

  public static final int a213 = 0x7f1100eb;

  public static final int a214 = 0x7f1100ec;

  public static final int a215 = 0x7f1100ed;

  public static final int a216 = 0x7f1100ee;

  public static final int a217 = 0x7f1100ef;

  public static final int a218 = 0x7f1100f0;

  public static final int a219 = 0x7f1100f1;

  public static final int a220 = 0x7f1100f2;

  public static final int a221 = 0x7f1100f3;

  public static final int a222 = 0x7f1100f4;

  public static final int a223 = 0x7f1100f5;

  public static final int a224 = 0x7f1100f6;

  public static final int a225 = 0x7f1100f7;

  public static final int a226 = 0x7f1100f8;

  public static final int a227 = 0x7f1100f9;

  public static final int a228 = 0x7f1100fa;

  public static final int a229 = 0x7f1100fb;

  public static final int a230 = 0x7f1100fc;

  public static final int a231 = 0x7f1100fd;

  public static final int a232 = 0x7f1100fe;

  public static final int a233 = 0x7f1100ff;

  public static final int a234 = 0x7f110100;

  public static final int a235 = 0x7f110101;

  public static final int a236 = 0x7f110102;

  public static final int a237 = 0x7f110103;

  public static final int a238 = 0x7f110104;

  public static final int a239 = 0x7f110105;

  public static final int a240 = 0x7f110106;

  public static final int a241 = 0x7f110107;

  public static final int a242 = 0x7f110108;

  public static final int a243 = 0x7f110109;

  public static final int a244 = 0x7f11010a;

  public static final int a245 = 0x7f11010b;

  public static final int a246 = 0x7f11010c;

  public static final int a247 = 0x7f11010d;

  public static final int a248 = 0x7f11010e;

  public static final int a249 = 0x7f11010f;

  public static final int a250 = 0x7f110110;

  /**
   * Check of that rule: 0xea + (251 - 212) = 0xea + 0x27 = 0x111, the value declared here.
   */
  public static final int a251 = 0x7f110111;

  public static final int a252 = 0x7f110112;

  public static final int a253 = 0x7f110113;

  public static final int a254 = 0x7f110114;

  public static final int a255 = 0x7f110115;

  public static final int a256 = 0x7f110116;

  public static final int a257 = 0x7f110117;

  public static final int a258 = 0x7f110118;

  public static final int a259 = 0x7f110119;

  public static final int a260 = 0x7f11011a;

  public static final int a261 = 0x7f11011b;

  public static final int a262 = 0x7f11011c;

  public static final int a263 = 0x7f11011d;

  public static final int a264 = 0x7f11011e;

  public static final int a265 = 0x7f11011f;

  public static final int a266 = 0x7f110120;

  public static final int a267 = 0x7f110121;

  public static final int a268 = 0x7f110122;

  public static final int a269 = 0x7f110123;

  public static final int a270 = 0x7f110124;

  public static final int a271 = 0x7f110125;

  public static final int a272 = 0x7f110126;

  public static final int a273 = 0x7f110127;

  public static final int a274 = 0x7f110128;

  public static final int a275 = 0x7f110129;

  public static final int a276 = 0x7f11012a;

  public static final int a277 = 0x7f11012b;

  public static final int a278 = 0x7f11012c;

  public static final int a279 = 0x7f11012d;

  public static final int a280 = 0x7f11012e;

  public static final int a281 = 0x7f11012f;

  public static final int a282 = 0x7f110130;

  public static final int a283 = 0x7f110131;

  public static final int a284 = 0x7f110132;

  public static final int a285 = 0x7f110133;

  public static final int a286 = 0x7f110134;

  public static final int a287 = 0x7f110135;

  public static final int a288 = 0x7f110136;

  public static final int a289 = 0x7f110137;

  public static final int a290 = 0x7f110138;

  /**
   * a293 at 0x139 follows a290 directly; a291 and a292 are absent. The last a-segment runs 0x139 +
   * (n - 293).
   */
  public static final int a293 = 0x7f110139;

  public static final int a294 = 0x7f11013a;

  public static final int a295 = 0x7f11013b;

  public static final int a296 = 0x7f11013c;

  public static final int a297 = 0x7f11013d;

  public static final int a298 = 0x7f11013e;

  public static final int a299 = 0x7f11013f;

  public static final int a300 = 0x7f110140;

  public static final int a301 = 0x7f110141;

  public static final int a302 = 0x7f110142;

  public static final int a303 = 0x7f110143;

  public static final int a304 = 0x7f110144;

  public static final int a305 = 0x7f110145;

  public static final int a306 = 0x7f110146;

  public static final int a307 = 0x7f110147;

  public static final int a308 = 0x7f110148;

  public static final int a309 = 0x7f110149;

  public static final int a310 = 0x7f11014a;

  public static final int a311 = 0x7f11014b;

  public static final int a312 = 0x7f11014c;

  public static final int a313 = 0x7f11014d;

  public static final int a314 = 0x7f11014e;

  public static final int a315 = 0x7f11014f;

  /**
   * a316 at 0x150 (336) closes the a-run: 0x139 + 23 = 0x150. The names span 316 numbers, but only
   * 296 constants exist, so twenty numbers between a001 and a316 have no entry.
   */
  public static final int a316 = 0x7f110150;

  /**
   * Starts the abc_ run: 27 constants from 0x151 (337) through 0x16b. It follows a316 because, at
   * the second character, '3' (0x33) ranks below 'b' (0x62).
   */
  public static final int abc_action_bar_home_description = 0x7f110151;

  public static final int abc_action_bar_up_description = 0x7f110152;

  public static final int abc_action_menu_overflow_description = 0x7f110153;

  public static final int abc_action_mode_done = 0x7f110154;

  public static final int abc_activity_chooser_view_see_all = 0x7f110155;

  /**
   * Two near-identical names sit side by side: abc_activity_chooser_view_see_all at 0x155 and this
   * one at 0x156, ordered so because '_' (0x5F) ranks below 'c' (0x63). They are separate
   * constants and cannot stand in for each other.
   */
  public static final int abc_activitychooserview_choose_application = 0x7f110156;

  public static final int abc_capital_off = 0x7f110157;

  public static final int abc_capital_on = 0x7f110158;

  public static final int abc_menu_alt_shortcut_label = 0x7f110159;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f11015a;

  public static final int abc_menu_delete_shortcut_label = 0x7f11015b;

  public static final int abc_menu_enter_shortcut_label = 0x7f11015c;

  public static final int abc_menu_function_shortcut_label = 0x7f11015d;

  public static final int abc_menu_meta_shortcut_label = 0x7f11015e;

  public static final int abc_menu_shift_shortcut_label = 0x7f11015f;

  public static final int abc_menu_space_shortcut_label = 0x7f110160;

  public static final int abc_menu_sym_shortcut_label = 0x7f110161;

  public static final int abc_prepend_shortcut_label = 0x7f110162;

  public static final int abc_search_hint = 0x7f110163;

  public static final int abc_searchview_description_clear = 0x7f110164;

  public static final int abc_searchview_description_query = 0x7f110165;

  public static final int abc_searchview_description_search = 0x7f110166;

  public static final int abc_searchview_description_submit = 0x7f110167;

  public static final int abc_searchview_description_voice = 0x7f110168;

  public static final int abc_shareactionprovider_share_with = 0x7f110169;

  public static final int abc_shareactionprovider_share_with_application = 0x7f11016a;

  /**
   * Last abc_ entry, at 0x16b (363). The entries directly after it start with "acc", since 'c'
   * ranks above 'b' at the second letter.
   */
  public static final int abc_toolbar_collapse_description = 0x7f11016b;

  /**
   * access_to_all_features (0x16c) and access_to_all_functions (0x16d) are separate entries one
   * apart that share most of their spelling; the only way to pick between them is by exact name.
   */
  public static final int access_to_all_features = 0x7f11016c;

  public static final int access_to_all_functions = 0x7f11016d;

  public static final int account = 0x7f11016e;

  public static final int account_cancellation_agree = 0x7f11016f;

  public static final int account_cancellation_agreement = 0x7f110170;

  public static final int account_management = 0x7f110171;

  /**
   * ad_loading at 0x172 comes before add_bg at 0x173 because '_' (0x5F) ranks below 'd' (0x64). An
   * underscore therefore sorts ahead of any lowercase letter at the same position.
   */
  public static final int ad_loading = 0x7f110172;

  public static final int add_bg = 0x7f110173;

  public static final int add_bg_5 = 0x7f110174;

  public static final int adjust_avatar = 0x7f110175;

  public static final int adjust_size = 0x7f110176;

  public static final int advanced_bg = 0x7f110177;

  public static final int advanced_tools = 0x7f110178;

  public static final int advip = 0x7f110179;

  public static final int afraid = 0x7f11017a;

  public static final int agree = 0x7f11017b;

  /**
   * Starts the ai_ run: sixteen constants from 0x17c through 0x18b. ai_learn_plan at 0x17f is
   * followed at once by four longer names built on it, again by the prefix rule.
   */
  public static final int ai_agree = 0x7f11017c;

  public static final int ai_check_result = 0x7f11017d;

  public static final int ai_disagree = 0x7f11017e;

  public static final int ai_learn_plan = 0x7f11017f;

  public static final int ai_learn_plan_close_confirm_title = 0x7f110180;

  public static final int ai_learn_plan_close_sure = 0x7f110181;

  public static final int ai_learn_plan_close_tips = 0x7f110182;

  public static final int ai_learn_plan_terms_service = 0x7f110183;

  public static final int ai_manual = 0x7f110184;

  public static final int ai_start = 0x7f110185;

  public static final int ai_tips = 0x7f110186;

  public static final int ai_use_net_tips = 0x7f110187;

  public static final int ai_use_time_out_tips = 0x7f110188;

  public static final int ai_use_wait_10_sec_tips = 0x7f110189;

  public static final int ai_wait = 0x7f11018a;

  public static final int ai_wait_anime_title = 0x7f11018b;

  /**
   * align_left (0x18c) and align_right (0x18d) sit together, but center_alignment is far away at
   * 0x2a1. Names that belong together are grouped only when they share a leading prefix.
   */
  public static final int align_left = 0x7f11018c;

  public static final int align_right = 0x7f11018d;

  public static final int alipay = 0x7f11018e;

  public static final int alipay_auto_sub_tips = 0x7f11018f;

  public static final int all_effects = 0x7f110190;

  public static final int all_picture = 0x7f110191;

  public static final int allow = 0x7f110192;

  public static final int already_have = 0x7f110193;

  public static final int already_paid = 0x7f110194;

  /**
   * Starts the anal_ run: 97 constants from 0x195 through 0x1f5, all contiguous because nothing
   * else begins with those five characters.
   */
  public static final int anal_action_bar = 0x7f110195;

  public static final int anal_ad_close = 0x7f110196;

  public static final int anal_ad_watch = 0x7f110197;

  public static final int anal_ai_chat = 0x7f110198;

  public static final int anal_back = 0x7f110199;

  public static final int anal_bottom_nevigator = 0x7f11019a;

  public static final int anal_bubble = 0x7f11019b;

  public static final int anal_buy = 0x7f11019c;

  public static final int anal_cancel = 0x7f11019d;

  public static final int anal_change_success = 0x7f11019e;

  public static final int anal_chat = 0x7f11019f;

  public static final int anal_chat_radio = 0x7f1101a0;

  public static final int anal_chat_trans = 0x7f1101a1;

  public static final int anal_click = 0x7f1101a2;

  public static final int anal_delete = 0x7f1101a3;

  public static final int anal_dislike_click = 0x7f1101a4;

  public static final int anal_doc = 0x7f1101a5;

  public static final int anal_edit_photo_material = 0x7f1101a6;

  public static final int anal_editor_photo = 0x7f1101a7;

  public static final int anal_exit_confirm_button = 0x7f1101a8;

  public static final int anal_expert = 0x7f1101a9;

  public static final int anal_expert_list = 0x7f1101aa;

  public static final int anal_export = 0x7f1101ab;

  public static final int anal_export_icon = 0x7f1101ac;

  public static final int anal_facebook = 0x7f1101ad;

  public static final int anal_feedback = 0x7f1101ae;

  public static final int anal_first_filter = 0x7f1101af;

  /**
   * anal_five_rating_click (0x1b0), anal_go_rating_click (0x1b6) and anal_no_rating_click (0x1c3)
   * are spread out because order is decided by the first differing word, not by the common ending.
   */
  public static final int anal_five_rating_click = 0x7f1101b0;

  public static final int anal_formal = 0x7f1101b1;

  public static final int anal_free_plan = 0x7f1101b2;

  public static final int anal_free_trial = 0x7f1101b3;

  public static final int anal_freeplan_none = 0x7f1101b4;

  public static final int anal_get_pro = 0x7f1101b5;

  public static final int anal_go_rating_click = 0x7f1101b6;

  public static final int anal_home = 0x7f1101b7;

  public static final int anal_icon_click = 0x7f1101b8;

  public static final int anal_instagram = 0x7f1101b9;

  public static final int anal_k12 = 0x7f1101ba;

  public static final int anal_keyboard_ic = 0x7f1101bb;

  public static final int anal_like_click = 0x7f1101bc;

  public static final int anal_list = 0x7f1101bd;

  public static final int anal_manager_subscription = 0x7f1101be;

  public static final int anal_material_download = 0x7f1101bf;

  public static final int anal_more = 0x7f1101c0;

  public static final int anal_msg = 0x7f1101c1;

  public static final int anal_msg_list = 0x7f1101c2;

  public static final int anal_no_rating_click = 0x7f1101c3;

  public static final int anal_one_time_payment = 0x7f1101c4;

  public static final int anal_online_search_image_click = 0x7f1101c5;

  public static final int anal_online_search_image_select = 0x7f1101c6;

  public static final int anal_page_close = 0x7f1101c7;

  /**
   * anal_page_open at 0x1c8 follows anal_page_close at 0x1c7, and anal_page_start follows at
   * 0x1c9; their order comes from spelling alone, not from any order of use.
   */
  public static final int anal_page_open = 0x7f1101c8;

  public static final int anal_page_start = 0x7f1101c9;

  public static final int anal_pay = 0x7f1101ca;

  public static final int anal_pay_confirm = 0x7f1101cb;

  public static final int anal_payment_recovery = 0x7f1101cc;

  public static final int anal_pdf = 0x7f1101cd;

  public static final int anal_preset_topic = 0x7f1101ce;

  public static final int anal_promotion = 0x7f1101cf;

  public static final int anal_propaganda = 0x7f1101d0;

  /**
   * anal_radio at 0x1d1 is followed by three longer names that begin with it, each placed after
   * the shorter form by the prefix rule.
   */
  public static final int anal_radio = 0x7f1101d1;

  public static final int anal_radio_ic = 0x7f1101d2;

  public static final int anal_radio_input = 0x7f1101d3;

  public static final int anal_radio_too_shot = 0x7f1101d4;

  public static final int anal_rating = 0x7f1101d5;

  public static final int anal_reduce_free_plan = 0x7f1101d6;

  public static final int anal_remove_ad = 0x7f1101d7;

  public static final int anal_replace = 0x7f1101d8;

  public static final int anal_replace_success = 0x7f1101d9;

  public static final int anal_reset_free_plan_success = 0x7f1101da;

  public static final int anal_reward_ad = 0x7f1101db;

  public static final int anal_reward_free_plan = 0x7f1101dc;

  public static final int anal_save = 0x7f1101dd;

  public static final int anal_second_filter = 0x7f1101de;

  public static final int anal_select = 0x7f1101df;

  public static final int anal_select_picture = 0x7f1101e0;

  public static final int anal_setting = 0x7f1101e1;

  public static final int anal_setting_remove_ad = 0x7f1101e2;

  public static final int anal_setting_vip_show = 0x7f1101e3;

  public static final int anal_share = 0x7f1101e4;

  public static final int anal_splash = 0x7f1101e5;

  public static final int anal_splash_vip = 0x7f1101e6;

  public static final int anal_sub_success = 0x7f1101e7;

  public static final int anal_success = 0x7f1101e8;

  public static final int anal_svip = 0x7f1101e9;

  public static final int anal_svip_label_click = 0x7f1101ea;

  public static final int anal_trans = 0x7f1101eb;

  public static final int anal_twitter = 0x7f1101ec;

  public static final int anal_txt = 0x7f1101ed;

  public static final int anal_un_formal = 0x7f1101ee;

  public static final int anal_unlock_success = 0x7f1101ef;

  public static final int anal_up_load = 0x7f1101f0;

  public static final int anal_user_icon = 0x7f1101f1;

  /**
   * anal_vip at 0x1f2 is followed by anal_vip_1 at 0x1f3 and then anal_vip_label_click at 0x1f4,
   * because '1' (0x31) ranks below 'l' (0x6C).
   */
  public static final int anal_vip = 0x7f1101f2;

  public static final int anal_vip_1 = 0x7f1101f3;

  public static final int anal_vip_label_click = 0x7f1101f4;

  public static final int anal_vip_subscription_manager_click = 0x7f1101f5;

  /**
   * Offset 0x1f6, decimal 502. It comes after every anal_ name because at the third letter 'a'
   * ranks below 'd'.
   */
  public static final int androidx_startup = 0x7f1101f6;

  public static final int angry = 0x7f1101f7;

  public static final int animal = 0x7f1101f8;

  public static final int apology = 0x7f1101f9;

  /**
   * Starts the app_ run: thirteen constants from 0x1fa through 0x206.
   */
  public static final int app_agree = 0x7f1101fa;

  public static final int app_all = 0x7f1101fb;

  public static final int app_cancel = 0x7f1101fc;

  public static final int app_confirm = 0x7f1101fd;

  public static final int app_default = 0x7f1101fe;

  public static final int app_delete = 0x7f1101ff;

  public static final int app_download = 0x7f110200;

  /**
   * Offset 0x201, decimal 513; as a full int the ID is 2131820544 + 513 = 2131821057, which is the
   * number any class reading this constant carries.
   */
  public static final int app_name = 0x7f110201;

  public static final int app_no = 0x7f110202;

  public static final int app_off = 0x7f110203;

  public static final int app_on = 0x7f110204;

  public static final int app_share = 0x7f110205;

  public static final int app_yes = 0x7f110206;

  public static final int appbar_scrolling_view_behavior = 0x7f110207;

  /**
   * art_filter at 0x208 comes before its 29 longer relatives at 0x209 through 0x225 because a name
   * sorts ahead of every name that extends it.
   */
  public static final int art_filter = 0x7f110208;

  public static final int art_filter_access_all_features = 0x7f110209;

  public static final int art_filter_all_effects = 0x7f11020a;

  public static final int art_filter_art_filter = 0x7f11020b;

  public static final int art_filter_art_style = 0x7f11020c;

  public static final int art_filter_bad = 0x7f11020d;

  public static final int art_filter_black_white = 0x7f11020e;

  public static final int art_filter_color_sketch = 0x7f11020f;

  public static final int art_filter_default_filter_name = 0x7f110210;

  public static final int art_filter_export = 0x7f110211;

  public static final int art_filter_favorites = 0x7f110212;

  public static final int art_filter_free = 0x7f110213;

  public static final int art_filter_free_trial = 0x7f110214;

  public static final int art_filter_loading = 0x7f110215;

  public static final int art_filter_more = 0x7f110216;

  public static final int art_filter_mosaic = 0x7f110217;

  public static final int art_filter_my_download = 0x7f110218;

  /**
   * art_filter_origin (0x219) and art_filter_original (0x21a) are distinct. A separate pair,
   * origin (0x5bc) and original (0x5bd), exists too, so four constants share these stems and each
   * must be chosen by its full name.
   */
  public static final int art_filter_origin = 0x7f110219;

  public static final int art_filter_original = 0x7f11021a;

  public static final int art_filter_photo_frame = 0x7f11021b;

  public static final int art_filter_pro_free = 0x7f11021c;

  public static final int art_filter_processing_image = 0x7f11021d;

  public static final int art_filter_retry = 0x7f11021e;

  public static final int art_filter_saveing = 0x7f11021f;

  public static final int art_filter_sketch = 0x7f110220;

  public static final int art_filter_strength = 0x7f110221;

  public static final int art_filter_unlock_for_free = 0x7f110222;

  public static final int art_filter_use = 0x7f110223;

  public static final int art_filter_use_all_fun = 0x7f110224;

  public static final int art_filter_xx_stickers = 0x7f110225;

  public static final int auto_cut = 0x7f110226;

  public static final int automatic_image_recognition = 0x7f110227;

  public static final int automatically_saving = 0x7f110228;

  public static final int back = 0x7f110229;

  public static final int background_color = 0x7f11022a;

  public static final int ballpoint_pen_desc_content = 0x7f11022b;

  public static final int ballpoint_pen_desc_title = 0x7f11022c;

  public static final int ballpoint_pen_effect = 0x7f11022d;

  public static final int banner_adapter_null_error = 0x7f11022e;

  public static final int banner_adapter_use_error = 0x7f11022f;

  public static final int bargain = 0x7f110230;

  public static final int bargain_desc = 0x7f110231;

  public static final int bargain_desc_4 = 0x7f110232;

  public static final int base = 0x7f110233;

  public static final int beauty = 0x7f110234;

  public static final int bend = 0x7f110235;

  public static final int bg_color = 0x7f110236;

  public static final int bias_color_colorpicker = 0x7f110237;

  public static final int bias_color_contrast = 0x7f110238;

  public static final int bias_color_desc_content = 0x7f110239;

  public static final int bias_color_desc_title = 0x7f11023a;

  public static final int bias_color_reset = 0x7f11023b;

  public static final int black = 0x7f11023c;

  public static final int black_board = 0x7f11023d;

  public static final int black_board_eraser = 0x7f11023e;

  public static final int blemish_remover = 0x7f11023f;

  /**
   * Eight blend_mode_ entries occupy 0x240 through 0x247. The same eight suffixes also exist under
   * e_blend_mode_ at 0x37c through 0x383, and each pair differs by 0x13c (316); that gap holds
   * only while nothing new sorts between them, so one ID should not be derived from the other by
   * arithmetic.
   */
  public static final int blend_mode_add = 0x7f110240;

  public static final int blend_mode_dark = 0x7f110241;

  public static final int blend_mode_env = 0x7f110242;

  public static final int blend_mode_light = 0x7f110243;

  public static final int blend_mode_multiply = 0x7f110244;

  public static final int blend_mode_normal = 0x7f110245;

  public static final int blend_mode_overlay = 0x7f110246;

  public static final int blend_mode_screen = 0x7f110247;

  public static final int blue = 0x7f110248;

  public static final int blue_gradient = 0x7f110249;

  public static final int bold_italic = 0x7f11024a;

  public static final int border = 0x7f11024b;

  public static final int bottom_sheet_behavior = 0x7f11024c;

  public static final int bottomsheet_action_expand_halfway = 0x7f11024d;

  public static final int brightness_adjustment = 0x7f11024e;

  /**
   * Four brvah_ entries at 0x24f through 0x252. The name ending in "loading" comes after the three
   * "load_" names because '_' (0x5F) ranks below 'i' (0x69).
   */
  public static final int brvah_load_complete = 0x7f11024f;

  public static final int brvah_load_end = 0x7f110250;

  public static final int brvah_load_failed = 0x7f110251;

  public static final int brvah_loading = 0x7f110252;

  /**
   * buy_1 to buy_3 take 0x253 to 0x255; single digits, so text order matches number order.
   */
  public static final int buy_1 = 0x7f110253;

  public static final int buy_2 = 0x7f110254;

  public static final int buy_3 = 0x7f110255;

  public static final int bye = 0x7f110256;

  /**
   * Starts the c-run at 0x257 (599): 65 constants through 0x297. For c100 to c153 the offset is
   * 0x257 + (n - 100), so c153 = 0x257 + 53 = 0x28c.
   */
  public static final int c100 = 0x7f110257;

  public static final int c101 = 0x7f110258;

  public static final int c102 = 0x7f110259;

  public static final int c103 = 0x7f11025a;

  public static final int c104 = 0x7f11025b;

  public static final int c105 = 0x7f11025c;

  public static final int c106 = 0x7f11025d;

  public static final int c107 = 0x7f11025e;

  public static final int c108 = 0x7f11025f;

  public static final int c109 = 0x7f110260;

  public static final int c110 = 0x7f110261;

  public static final int c111 = 0x7f110262;

  public static final int c112 = 0x7f110263;

  public static final int c113 = 0x7f110264;

  public static final int c114 = 0x7f110265;

  public static final int c115 = 0x7f110266;

  public static final int c116 = 0x7f110267;

  public static final int c117 = 0x7f110268;

  public static final int c118 = 0x7f110269;

  public static final int c119 = 0x7f11026a;

  public static final int c120 = 0x7f11026b;

  public static final int c121 = 0x7f11026c;

  public static final int c122 = 0x7f11026d;

  public static final int c123 = 0x7f11026e;

  public static final int c124 = 0x7f11026f;

  /**
   * Check of the c100 to c153 rule: 0x257 + 25 = 0x270, the value declared here.
   */
  public static final int c125 = 0x7f110270;

  public static final int c126 = 0x7f110271;

  public static final int c127 = 0x7f110272;

  public static final int c128 = 0x7f110273;

  public static final int c129 = 0x7f110274;

  public static final int c130 = 0x7f110275;

  public static final int c131 = 0x7f110276;

  public static final int c132 = 0x7f110277;

  public static final int c133 = 0x7f110278;

  public static final int c134 = 0x7f110279;

  public static final int c135 = 0x7f11027a;

  public static final int c136 = 0x7f11027b;

  public static final int c137 = 0x7f11027c;

  public static final int c138 = 0x7f11027d;

  public static final int c139 = 0x7f11027e;

  public static final int c140 = 0x7f11027f;

  public static final int c141 = 0x7f110280;

  public static final int c142 = 0x7f110281;

  public static final int c143 = 0x7f110282;

  public static final int c144 = 0x7f110283;

  public static final int c145 = 0x7f110284;

  public static final int c146 = 0x7f110285;

  public static final int c147 = 0x7f110286;

  public static final int c148 = 0x7f110287;

  public static final int c149 = 0x7f110288;

  public static final int c150 = 0x7f110289;

  public static final int c151 = 0x7f11028a;

  public static final int c152 = 0x7f11028b;

  public static final int c153 = 0x7f11028c;

  /**
   * c186 at 0x28d follows c153 at 0x28c directly; the 32 numbers c154 to c185 have no constant.
   * For c186 to c196 the offset is 0x28d + (n - 186), ending with c196 at 0x297.
   */
  public static final int c186 = 0x7f11028d;

  public static final int c187 = 0x7f11028e;

  public static final int c188 = 0x7f11028f;

  public static final int c189 = 0x7f110290;

  public static final int c190 = 0x7f110291;

  public static final int c191 = 0x7f110292;

  public static final int c192 = 0x7f110293;

  public static final int c193 = 0x7f110294;

  public static final int c194 = 0x7f110295;

  public static final int c195 = 0x7f110296;

  public static final int c196 = 0x7f110297;

  /**
   * Follows c196 because '1' (0x31) ranks below 'a' (0x61) at the second character.
   */
  public static final int call = 0x7f110298;

  /**
   * camera_denied_tips, camera_permission and camera_permission_explanation fill 0x299 to 0x29b,
   * while permission_camera_tips sits far off at 0x8c1. Reordering words in a name moves the entry
   * to a different place in the table.
   */
  public static final int camera_denied_tips = 0x7f110299;

  public static final int camera_permission = 0x7f11029a;

  public static final int camera_permission_explanation = 0x7f11029b;

  public static final int cancel_anytime = 0x7f11029c;

  public static final int cant_quit_video_playback = 0x7f11029d;

  public static final int cartoon_contrast = 0x7f11029e;

  public static final int cartoon_desc_content = 0x7f11029f;

  public static final int cartoon_desc_title = 0x7f1102a0;

  public static final int center_alignment = 0x7f1102a1;

  public static final int chalk_drawing_contrast = 0x7f1102a2;

  public static final int chalk_drawing_desc_content = 0x7f1102a3;

  public static final int chalk_drawing_desc_title = 0x7f1102a4;

  public static final int character_counter_content_description = 0x7f1102a5;

  public static final int character_counter_overflowed_content_description = 0x7f1102a6;

  public static final int character_counter_pattern = 0x7f1102a7;

  public static final int charge_function = 0x7f1102a8;

  public static final int check_in_permission = 0x7f1102a9;

  public static final int check_in_permission_desc = 0x7f1102aa;

  public static final int check_info = 0x7f1102ab;

  public static final int check_net = 0x7f1102ac;

  public static final int chip_text = 0x7f1102ad;

  public static final int circle = 0x7f1102ae;

  public static final int claimed = 0x7f1102af;

  public static final int clear_text_end_icon_content_description = 0x7f1102b0;

  public static final int click_btn_below_and_unlock_it = 0x7f1102b1;

  public static final int click_here_to_add_text = 0x7f1102b2;

  public static final int click_input_like_text = 0x7f1102b3;

  public static final int click_to_enter_the_text_you_like = 0x7f1102b4;

  public static final int clipboard = 0x7f1102b5;

  public static final int clone_stamp = 0x7f1102b6;

  public static final int clone_stamp_tutorials_title_1 = 0x7f1102b7;

  public static final int close_beauty = 0x7f1102b8;

  public static final int cm = 0x7f1102b9;

  /**
   * collage_a names are not zero-padded, so they sort as text: a1, a10 to a19, a2, a20 to a27,
   * then a3 to a9. The 27 constants fill 0x2ba through 0x2d4.
   */
  public static final int collage_a1 = 0x7f1102ba;

  public static final int collage_a10 = 0x7f1102bb;

  public static final int collage_a11 = 0x7f1102bc;

  public static final int collage_a12 = 0x7f1102bd;

  public static final int collage_a13 = 0x7f1102be;

  public static final int collage_a14 = 0x7f1102bf;

  public static final int collage_a15 = 0x7f1102c0;

  public static final int collage_a16 = 0x7f1102c1;

  public static final int collage_a17 = 0x7f1102c2;

  public static final int collage_a18 = 0x7f1102c3;

  public static final int collage_a19 = 0x7f1102c4;

  /**
   * collage_a2 is 0x2c5, eleven past collage_a1 at 0x2ba, because a10 through a19 come in between.
   * Here adding 1 to a name's number does not add 1 to its ID.
   */
  public static final int collage_a2 = 0x7f1102c5;

  public static final int collage_a20 = 0x7f1102c6;

  public static final int collage_a21 = 0x7f1102c7;

  public static final int collage_a22 = 0x7f1102c8;

  public static final int collage_a23 = 0x7f1102c9;

  public static final int collage_a24 = 0x7f1102ca;

  public static final int collage_a25 = 0x7f1102cb;

  public static final int collage_a26 = 0x7f1102cc;

  public static final int collage_a27 = 0x7f1102cd;

  /**
   * collage_a3 at 0x2ce comes right after collage_a27 at 0x2cd, since "3" ranks above "27" when
   * compared character by character.
   */
  public static final int collage_a3 = 0x7f1102ce;

  public static final int collage_a4 = 0x7f1102cf;

  public static final int collage_a5 = 0x7f1102d0;

  public static final int collage_a6 = 0x7f1102d1;

  public static final int collage_a7 = 0x7f1102d2;

  public static final int collage_a8 = 0x7f1102d3;

  public static final int collage_a9 = 0x7f1102d4;

  /**
   * Five collage_filter_ entries, 0x2d5 to 0x2d9, follow every collage_a name because 'a' ranks
   * below 'f'.
   */
  public static final int collage_filter_bright = 0x7f1102d5;

  public static final int collage_filter_cold = 0x7f1102d6;

  public static final int collage_filter_fade = 0x7f1102d7;

  public static final int collage_filter_film = 0x7f1102d8;

  public static final int collage_filter_neutral = 0x7f1102d9;

  public static final int collected = 0x7f1102da;

  public static final int collection = 0x7f1102db;

  public static final int color_default_0 = 0x7f1102dc;

  public static final int color_flag = 0x7f1102dd;

  public static final int color_graffiti = 0x7f1102de;

  public static final int color_pannel = 0x7f1102df;

  public static final int color_sketch_contrast = 0x7f1102e0;

  public static final int color_sketch_desc_content = 0x7f1102e1;

  public static final int color_sketch_desc_title = 0x7f1102e2;

  public static final int color_suction_succeeded = 0x7f1102e3;

  public static final int color_value_incomplete = 0x7f1102e4;

  /**
   * colour at 0x2e5 and the color_ entries above it are different spellings and separate
   * constants.
   */
  public static final int colour = 0x7f1102e5;

  public static final int column_gap = 0x7f1102e6;

  public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f1102e7;

  public static final int common = 0x7f1102e8;

  /**
   * The fifteen entries starting here, 0x2e9 through 0x2f7, share one long prefix and so stay
   * together; four more common_ names follow at 0x2f8 through 0x2fb.
   */
  public static final int common_google_play_services_enable_button = 0x7f1102e9;

  public static final int common_google_play_services_enable_text = 0x7f1102ea;

  public static final int common_google_play_services_enable_title = 0x7f1102eb;

  public static final int common_google_play_services_install_button = 0x7f1102ec;

  public static final int common_google_play_services_install_text = 0x7f1102ed;

  public static final int common_google_play_services_install_title = 0x7f1102ee;

  public static final int common_google_play_services_notification_channel_name = 0x7f1102ef;

  public static final int common_google_play_services_notification_ticker = 0x7f1102f0;

  public static final int common_google_play_services_unknown_issue = 0x7f1102f1;

  public static final int common_google_play_services_unsupported_text = 0x7f1102f2;

  public static final int common_google_play_services_update_button = 0x7f1102f3;

  public static final int common_google_play_services_update_text = 0x7f1102f4;

  public static final int common_google_play_services_update_title = 0x7f1102f5;

  public static final int common_google_play_services_updating_text = 0x7f1102f6;

  public static final int common_google_play_services_wear_update_text = 0x7f1102f7;

  public static final int common_open_on_phone = 0x7f1102f8;

  public static final int common_signin_button_text = 0x7f1102f9;

  public static final int common_signin_button_text_long = 0x7f1102fa;

  public static final int common_size = 0x7f1102fb;

  /**
   * community_1 to community_4 take 0x2fc to 0x2ff in numeric order, since each number is one
   * digit.
   */
  public static final int community_1 = 0x7f1102fc;

  public static final int community_2 = 0x7f1102fd;

  public static final int community_3 = 0x7f1102fe;

  public static final int community_4 = 0x7f1102ff;

  public static final int confirm = 0x7f110300;

  public static final int congratulations_get_vip = 0x7f110301;

  public static final int contact_us = 0x7f110302;

  /**
   * content_1 through content_5 occupy 0x303 to 0x307, again one digit each.
   */
  public static final int content_1 = 0x7f110303;

  public static final int content_2 = 0x7f110304;

  public static final int content_3 = 0x7f110305;

  public static final int content_4 = 0x7f110306;

  public static final int content_5 = 0x7f110307;

  /**
   * Offset 0x308, decimal 776, the lowercase neighbour of Continue at 0x1f; the two are 745
   * entries apart and unrelated as far as this table shows.
   */
  public static final int continue_1 = 0x7f110308;

  public static final int copy = 0x7f110309;

  public static final int copy_qq = 0x7f11030a;

  public static final int copy_the_object_in_the_picture = 0x7f11030b;

  public static final int corner_radius = 0x7f11030c;

  public static final int cpb_default_rotation_speed = 0x7f11030d;

  public static final int cpb_default_sweep_speed = 0x7f11030e;

  public static final int create_folder_falure = 0x7f11030f;

  public static final int crop_tools = 0x7f110310;

  public static final int cry = 0x7f110311;

  public static final int custom = 0x7f110312;

  public static final int custom_crop_ratio = 0x7f110313;

  public static final int custom_paper_size = 0x7f110314;

  public static final int customer_services_content = 0x7f110315;

  public static final int customer_services_tips = 0x7f110316;

  public static final int cut_background = 0x7f110317;

  public static final int cut_fail = 0x7f110318;

  public static final int cute = 0x7f110319;

  public static final int cutout_sticker_save = 0x7f11031a;

  public static final int dark = 0x7f11031b;

  public static final int day = 0x7f11031c;

  public static final int days = 0x7f11031d;

  /**
   * default_notification_channel_id, default_search_key and default_web_client_id fill 0x31e to
   * 0x320. e_default_search_key at 0x38e repeats one of these endings but is its own entry.
   */
  public static final int default_notification_channel_id = 0x7f11031e;

  public static final int default_search_key = 0x7f11031f;

  public static final int default_web_client_id = 0x7f110320;

  public static final int delete_account = 0x7f110321;

  public static final int device_does_not_support = 0x7f110322;

  /**
   * Starts the dialog_ run: 21 constants from 0x323 through 0x337. Because numbers are not padded,
   * dialog_10 to dialog_27 come first and dialog_6, dialog_8 and dialog_9 come last.
   */
  public static final int dialog_10 = 0x7f110323;

  public static final int dialog_11 = 0x7f110324;

  public static final int dialog_12 = 0x7f110325;

  public static final int dialog_13 = 0x7f110326;

  public static final int dialog_14 = 0x7f110327;

  public static final int dialog_15 = 0x7f110328;

  public static final int dialog_16 = 0x7f110329;

  public static final int dialog_17 = 0x7f11032a;

  public static final int dialog_18 = 0x7f11032b;

  public static final int dialog_19 = 0x7f11032c;

  public static final int dialog_20 = 0x7f11032d;

  public static final int dialog_21 = 0x7f11032e;

  public static final int dialog_22 = 0x7f11032f;

  public static final int dialog_23 = 0x7f110330;

  public static final int dialog_24 = 0x7f110331;

  public static final int dialog_25 = 0x7f110332;

  public static final int dialog_26 = 0x7f110333;

  public static final int dialog_27 = 0x7f110334;

  /**
   * dialog_6 at 0x335 follows dialog_27 at 0x334. There is no dialog_7, so dialog_8 takes the next
   * offset, 0x336.
   */
  public static final int dialog_6 = 0x7f110335;

  public static final int dialog_8 = 0x7f110336;

  public static final int dialog_9 = 0x7f110337;

  /**
   * Follows dialog_9 because at the third letter 'a' ranks below 's'.
   */
  public static final int disagree = 0x7f110338;

  public static final int discount_off_first_month = 0x7f110339;

  public static final int displacement = 0x7f11033a;

  public static final int diy_expression = 0x7f11033b;

  public static final int dizzy = 0x7f11033c;

  public static final int done = 0x7f11033d;

  public static final int dont_want_to_watch_ads = 0x7f11033e;

  public static final int double_exp_material = 0x7f11033f;

  public static final int doutu = 0x7f110340;

  public static final int doutu_bg = 0x7f110341;

  public static final int doutu_delete_tips_content = 0x7f110342;

  /**
   * Three doutu_diy_desc_step_ names come before three doutu_diy_tutorial_step_ names because
   * "desc" ranks below "tutorial".
   */
  public static final int doutu_diy_desc_step_1 = 0x7f110343;

  public static final int doutu_diy_desc_step_2 = 0x7f110344;

  public static final int doutu_diy_desc_step_3 = 0x7f110345;

  public static final int doutu_diy_tutorial_step_1_content = 0x7f110346;

  public static final int doutu_diy_tutorial_step_2_content = 0x7f110347;

  public static final int doutu_diy_tutorial_step_3_content = 0x7f110348;

  public static final int doutu_edit = 0x7f110349;

  public static final int doutu_material = 0x7f11034a;

  public static final int doutu_material_1 = 0x7f11034b;

  public static final int doutu_title = 0x7f11034c;

  public static final int dowloading_waiting = 0x7f11034d;

  public static final int download = 0x7f11034e;

  public static final int download_fail_tips = 0x7f11034f;

  public static final int download_success = 0x7f110350;

  /**
   * Starts the e_ block: 156 constants from 0x351 through 0x3ec. e_a00 to e_a18 use two digits, so
   * their order matches number order.
   */
  public static final int e_a00 = 0x7f110351;

  public static final int e_a01 = 0x7f110352;

  public static final int e_a02 = 0x7f110353;

  public static final int e_a03 = 0x7f110354;

  public static final int e_a04 = 0x7f110355;

  public static final int e_a05 = 0x7f110356;

  public static final int e_a06 = 0x7f110357;

  public static final int e_a07 = 0x7f110358;

  public static final int e_a08 = 0x7f110359;

  public static final int e_a09 = 0x7f11035a;

  public static final int e_a10 = 0x7f11035b;

  public static final int e_a11 = 0x7f11035c;

  public static final int e_a12 = 0x7f11035d;

  public static final int e_a13 = 0x7f11035e;

  public static final int e_a14 = 0x7f11035f;

  public static final int e_a15 = 0x7f110360;

  public static final int e_a16 = 0x7f110361;

  public static final int e_a17 = 0x7f110362;

  public static final int e_a18 = 0x7f110363;

  /**
   * Fourteen e_adjust_ entries fill 0x364 through 0x371; the edit_adjust_ entries at 0x3f2 and up
   * are a separate set.
   */
  public static final int e_adjust_contrast = 0x7f110364;

  public static final int e_adjust_depth = 0x7f110365;

  public static final int e_adjust_exposure = 0x7f110366;

  public static final int e_adjust_light = 0x7f110367;

  public static final int e_adjust_light_color = 0x7f110368;

  public static final int e_adjust_particles = 0x7f110369;

  public static final int e_adjust_saturation = 0x7f11036a;

  public static final int e_adjust_shadow = 0x7f11036b;

  public static final int e_adjust_sharpen = 0x7f11036c;

  public static final int e_adjust_structure = 0x7f11036d;

  public static final int e_adjust_temperature = 0x7f11036e;

  public static final int e_adjust_tone = 0x7f11036f;

  public static final int e_adjust_vibration = 0x7f110370;

  public static final int e_adjust_vignette = 0x7f110371;

  public static final int e_af = 0x7f110372;

  public static final int e_all_picture = 0x7f110373;

  public static final int e_app_default = 0x7f110374;

  public static final int e_aq = 0x7f110375;

  public static final int e_as = 0x7f110376;

  public static final int e_auto = 0x7f110377;

  /**
   * e_axis_x (0x378) and e_axis_y (0x379) are distinct from x_axis (0xabf) and y_axis (0xac0) near
   * the end of the table.
   */
  public static final int e_axis_x = 0x7f110378;

  public static final int e_axis_y = 0x7f110379;

  public static final int e_bend = 0x7f11037a;

  public static final int e_bis = 0x7f11037b;

  /**
   * Start of the eight e_blend_mode_ entries, 0x37c to 0x383; the blend_mode_ counterparts at
   * 0x240 are separate entries.
   */
  public static final int e_blend_mode_add = 0x7f11037c;

  public static final int e_blend_mode_dark = 0x7f11037d;

  public static final int e_blend_mode_env = 0x7f11037e;

  public static final int e_blend_mode_light = 0x7f11037f;

  public static final int e_blend_mode_multiply = 0x7f110380;

  public static final int e_blend_mode_normal = 0x7f110381;

  public static final int e_blend_mode_overlay = 0x7f110382;

  public static final int e_blend_mode_screen = 0x7f110383;

  public static final int e_blur_radius = 0x7f110384;

  public static final int e_bw = 0x7f110385;

  public static final int e_c2 = 0x7f110386;

  /**
   * e_c_editor_fun_crop at 0x387 follows e_c2 at 0x386 because '2' (0x32) ranks below '_' (0x5F).
   */
  public static final int e_c_editor_fun_crop = 0x7f110387;

  public static final int e_c_editor_fun_text = 0x7f110388;

  public static final int e_column_spacing = 0x7f110389;

  public static final int e_complete = 0x7f11038a;

  public static final int e_copy = 0x7f11038b;

  /**
   * e_crop_free and e_crop_origin fill 0x38c and 0x38d.
   */
  public static final int e_crop_free = 0x7f11038c;

  public static final int e_crop_origin = 0x7f11038d;

  public static final int e_default_search_key = 0x7f11038e;

  public static final int e_deform = 0x7f11038f;

  public static final int e_delete = 0x7f110390;

  public static final int e_detail = 0x7f110391;

  public static final int e_e0 = 0x7f110392;

  public static final int e_e8 = 0x7f110393;

  public static final int e_edit_font = 0x7f110394;

  public static final int e_element_layer = 0x7f110395;

  public static final int e_empty_layer = 0x7f110396;

  public static final int e_er = 0x7f110397;

  public static final int e_erase = 0x7f110398;

  public static final int e_eu = 0x7f110399;

  public static final int e_ev = 0x7f11039a;

  public static final int e_export = 0x7f11039b;

  public static final int e_f8 = 0x7f11039c;

  public static final int e_fill_layer = 0x7f11039d;

  public static final int e_flip_horizontal = 0x7f11039e;

  public static final int e_flip_vertical = 0x7f11039f;

  public static final int e_font_mall = 0x7f1103a0;

  public static final int e_font_show_text = 0x7f1103a1;

  public static final int e_fp = 0x7f1103a2;

  public static final int e_fr = 0x7f1103a3;

  public static final int e_frame_layer = 0x7f1103a4;

  public static final int e_gd = 0x7f1103a5;

  public static final int e_hd_bg = 0x7f1103a6;

  public static final int e_height = 0x7f1103a7;

  public static final int e_hide = 0x7f1103a8;

  /**
   * Four e_hsl_tutorial_ entries from 0x3a9: for each step the desc name precedes the title name,
   * since 'd' ranks below 't'.
   */
  public static final int e_hsl_tutorial_1_desc = 0x7f1103a9;

  public static final int e_hsl_tutorial_1_title = 0x7f1103aa;

  public static final int e_hsl_tutorial_2_desc = 0x7f1103ab;

  public static final int e_hsl_tutorial_2_title = 0x7f1103ac;

  /**
   * e_image at 0x3ad comes before its six e_image_ extensions at 0x3ae through 0x3b3.
   */
  public static final int e_image = 0x7f1103ad;

  public static final int e_image_adjust = 0x7f1103ae;

  public static final int e_image_blend = 0x7f1103af;

  public static final int e_image_convert = 0x7f1103b0;

  public static final int e_image_crop = 0x7f1103b1;

  public static final int e_image_filter = 0x7f1103b2;

  public static final int e_image_layer = 0x7f1103b3;

  public static final int e_input_text_tip = 0x7f1103b4;

  public static final int e_k6 = 0x7f1103b5;

  public static final int e_line_spacing = 0x7f1103b6;

  public static final int e_local = 0x7f1103b7;

  public static final int e_margin = 0x7f1103b8;

  public static final int e_memory_low = 0x7f1103b9;

  public static final int e_merge = 0x7f1103ba;

  public static final int e_mine = 0x7f1103bb;

  public static final int e_more = 0x7f1103bc;

  public static final int e_mq = 0x7f1103bd;

  public static final int e_nf = 0x7f1103be;

  public static final int e_o2 = 0x7f1103bf;

  public static final int e_opacity = 0x7f1103c0;

  public static final int e_ot = 0x7f1103c1;

  public static final int e_oy = 0x7f1103c2;

  public static final int e_perspective = 0x7f1103c3;

  public static final int e_photo_frame = 0x7f1103c4;

  public static final int e_pj = 0x7f1103c5;

  public static final int e_pro_free = 0x7f1103c6;

  public static final int e_pupae = 0x7f1103c7;

  public static final int e_q5 = 0x7f1103c8;

  public static final int e_q6 = 0x7f1103c9;

  public static final int e_q7 = 0x7f1103ca;

  public static final int e_restore = 0x7f1103cb;

  public static final int e_reverse = 0x7f1103cc;

  public static final int e_rotation = 0x7f1103cd;

  public static final int e_saveing = 0x7f1103ce;

  public static final int e_select_layer_for_editing = 0x7f1103cf;

  public static final int e_shut_down = 0x7f1103d0;

  public static final int e_size_range = 0x7f1103d1;

  public static final int e_smart = 0x7f1103d2;

  public static final int e_smiley = 0x7f1103d3;

  /**
   * e_sticker at 0x3d4 comes before e_sticker_blend, _convert, _layer and _sticker at 0x3d5
   * through 0x3d8.
   */
  public static final int e_sticker = 0x7f1103d4;

  public static final int e_sticker_blend = 0x7f1103d5;

  public static final int e_sticker_convert = 0x7f1103d6;

  public static final int e_sticker_layer = 0x7f1103d7;

  public static final int e_sticker_sticker = 0x7f1103d8;

  public static final int e_template_bg = 0x7f1103d9;

  /**
   * e_text at 0x3da is followed by ten e_text_ names at 0x3db through 0x3e4.
   */
  public static final int e_text = 0x7f1103da;

  public static final int e_text_blend = 0x7f1103db;

  public static final int e_text_color = 0x7f1103dc;

  public static final int e_text_convert = 0x7f1103dd;

  public static final int e_text_edit = 0x7f1103de;

  public static final int e_text_font = 0x7f1103df;

  public static final int e_text_layer = 0x7f1103e0;

  public static final int e_text_shadow = 0x7f1103e1;

  public static final int e_text_spacing = 0x7f1103e2;

  public static final int e_text_stroke = 0x7f1103e3;

  public static final int e_text_underline = 0x7f1103e4;

  public static final int e_tolerance = 0x7f1103e5;

  public static final int e_turn_on = 0x7f1103e6;

  public static final int e_use_all_fun = 0x7f1103e7;

  /**
   * e_vip_a1 to e_vip_a3 fill 0x3e8 to 0x3ea.
   */
  public static final int e_vip_a1 = 0x7f1103e8;

  public static final int e_vip_a2 = 0x7f1103e9;

  public static final int e_vip_a3 = 0x7f1103ea;

  public static final int e_web_image = 0x7f1103eb;

  /**
   * e_width at 0x3ec is the last e_ name. Every e_ name comes before
   * easy_to_use_next_time_after_saving at 0x3ed because '_' (0x5F) ranks below 'a' (0x61).
   */
  public static final int e_width = 0x7f1103ec;

  public static final int easy_to_use_next_time_after_saving = 0x7f1103ed;

  /**
   * edge_smooth at 0x3ee and its two help tips come before edge_tips at 0x3f1 because 's' ranks
   * below 't'.
   */
  public static final int edge_smooth = 0x7f1103ee;

  public static final int edge_smooth_help_tips1 = 0x7f1103ef;

  public static final int edge_smooth_help_tips2 = 0x7f1103f0;

  public static final int edge_tips = 0x7f1103f1;

  /**
   * Fourteen edit_adjust_ entries fill 0x3f2 through 0x3ff.
   */
  public static final int edit_adjust_balance = 0x7f1103f2;

  public static final int edit_adjust_blur = 0x7f1103f3;

  public static final int edit_adjust_brightness = 0x7f1103f4;

  public static final int edit_adjust_contrast = 0x7f1103f5;

  public static final int edit_adjust_exposure = 0x7f1103f6;

  public static final int edit_adjust_highlight = 0x7f1103f7;

  public static final int edit_adjust_hsl = 0x7f1103f8;

  public static final int edit_adjust_hue = 0x7f1103f9;

  public static final int edit_adjust_lum = 0x7f1103fa;

  public static final int edit_adjust_middle = 0x7f1103fb;

  public static final int edit_adjust_monochrome = 0x7f1103fc;

  public static final int edit_adjust_saturation = 0x7f1103fd;

  public static final int edit_adjust_sharpness = 0x7f1103fe;

  public static final int edit_adjust_vignette = 0x7f1103ff;

  public static final int edit_blur_course = 0x7f110400;

  public static final int edit_clip_freedom = 0x7f110401;

  public static final int edit_edge_editing = 0x7f110402;

  public static final int edit_filter_favorite = 0x7f110403;

  /**
   * Four edit_graffiti_ entries fill 0x404 through 0x407; graffiti_edit at 0x4c8 is a separate
   * constant.
   */
  public static final int edit_graffiti_brush = 0x7f110404;

  public static final int edit_graffiti_clear = 0x7f110405;

  public static final int edit_graffiti_eraser = 0x7f110406;

  public static final int edit_graffiti_undo = 0x7f110407;

  /**
   * Seven edit_list_ entries fill 0x408 through 0x40e.
   */
  public static final int edit_list_adjustment = 0x7f110408;

  public static final int edit_list_art_filter = 0x7f110409;

  public static final int edit_list_background = 0x7f11040a;

  public static final int edit_list_blur = 0x7f11040b;

  public static final int edit_list_edge_editing = 0x7f11040c;

  public static final int edit_list_filter = 0x7f11040d;

  public static final int edit_list_signature = 0x7f11040e;

  public static final int edit_main_1 = 0x7f11040f;

  public static final int edit_main_2 = 0x7f110410;

  /**
   * Seven edit_text_ entries fill 0x411 through 0x417.
   */
  public static final int edit_text_bold = 0x7f110411;

  public static final int edit_text_enter = 0x7f110412;

  public static final int edit_text_font = 0x7f110413;

  public static final int edit_text_italic = 0x7f110414;

  public static final int edit_text_max_length = 0x7f110415;

  public static final int edit_text_shadow = 0x7f110416;

  public static final int edit_text_unknown_error = 0x7f110417;

  /**
   * The four edit_texture_ entries (0x418 to 0x41b) follow all edit_text_ names because '_' ranks
   * below 'u' at the tenth character.
   */
  public static final int edit_texture_halo = 0x7f110418;

  public static final int edit_texture_leak = 0x7f110419;

  public static final int edit_texture_spot = 0x7f11041a;

  public static final int edit_texture_swatches = 0x7f11041b;

  /**
   * Fifteen edit_tool_ entries fill 0x41c through 0x42a.
   */
  public static final int edit_tool_adjust = 0x7f11041c;

  public static final int edit_tool_bright = 0x7f11041d;

  public static final int edit_tool_clip = 0x7f11041e;

  public static final int edit_tool_filter = 0x7f11041f;

  public static final int edit_tool_frame = 0x7f110420;

  public static final int edit_tool_fusion = 0x7f110421;

  public static final int edit_tool_graffiti = 0x7f110422;

  public static final int edit_tool_mirror = 0x7f110423;

  public static final int edit_tool_pip = 0x7f110424;

  public static final int edit_tool_rotate = 0x7f110425;

  public static final int edit_tool_smooth = 0x7f110426;

  public static final int edit_tool_sticker = 0x7f110427;

  public static final int edit_tool_template = 0x7f110428;

  public static final int edit_tool_text = 0x7f110429;

  public static final int edit_tool_texture = 0x7f11042a;

  public static final int emoji = 0x7f11042b;

  public static final int emoticons = 0x7f11042c;

  public static final int empty_tips = 0x7f11042d;

  /**
   * empty_view_permission_tips and empty_view_permission_tips_2 take 0x42e and 0x42f; no constant
   * carries a _1 suffix.
   */
  public static final int empty_view_permission_tips = 0x7f11042e;

  public static final int empty_view_permission_tips_2 = 0x7f11042f;

  public static final int enjoy_no_ads = 0x7f110430;

  public static final int enter_content = 0x7f110431;

  public static final int environment = 0x7f110432;

  public static final int erase_white_edges_and_gaps = 0x7f110433;

  public static final int error_icon_content_description = 0x7f110434;

  public static final int every_month = 0x7f110435;

  public static final int exit = 0x7f110436;

  public static final int exit_tips = 0x7f110437;

  public static final int export = 0x7f110438;

  public static final int exposed_dropdown_menu_content_description = 0x7f110439;

  public static final int fab_transformation_scrim_behavior = 0x7f11043a;

  public static final int fab_transformation_sheet_behavior = 0x7f11043b;

  public static final int face_detect_tips = 0x7f11043c;

  public static final int failed_to_delete = 0x7f11043d;

  public static final int fashion_filters = 0x7f11043e;

  public static final int favorites = 0x7f11043f;

  public static final int fcm_fallback_notification_channel_label = 0x7f110440;

  public static final int feedback = 0x7f110441;

  /**
   * feedback_opt_1 to feedback_opt_5 take 0x442 to 0x446, and feedback_opt_title comes last at
   * 0x447 because digits rank below letters.
   */
  public static final int feedback_opt_1 = 0x7f110442;

  public static final int feedback_opt_2 = 0x7f110443;

  public static final int feedback_opt_3 = 0x7f110444;

  public static final int feedback_opt_4 = 0x7f110445;

  public static final int feedback_opt_5 = 0x7f110446;

  public static final int feedback_opt_title = 0x7f110447;

  public static final int female = 0x7f110448;

  public static final int festival_activity = 0x7f110449;

  /**
   * fg_local_title1 to fg_local_title6 take 0x44a to 0x44f. The digit follows "title" with no
   * underscore, as it also does in paper_local_title1 to paper_local_title5 at 0x8a8.
   */
  public static final int fg_local_title1 = 0x7f11044a;

  public static final int fg_local_title2 = 0x7f11044b;

  public static final int fg_local_title3 = 0x7f11044c;

  public static final int fg_local_title4 = 0x7f11044d;

  public static final int fg_local_title5 = 0x7f11044e;

  public static final int fg_local_title6 = 0x7f11044f;

  public static final int file_size = 0x7f110450;

  public static final int find_vip_content = 0x7f110451;

  /**
   * first_10 (0x452) and first_11 (0x453) come before first_7 (0x454) because '1' ranks below '7'.
   */
  public static final int first_10 = 0x7f110452;

  public static final int first_11 = 0x7f110453;

  public static final int first_7 = 0x7f110454;

  /**
   * first_three_days_free at 0x455, three_days_free at 0xa16 and start_your_three_days_free_trial
   * at 0x9ed are three separate entries.
   */
  public static final int first_three_days_free = 0x7f110455;

  /**
   * font at 0x456 starts a group of six font-prefixed names; font_mall at 0x459 is separate from
   * e_font_mall at 0x3a0.
   */
  public static final int font = 0x7f110456;

  public static final int font_bend = 0x7f110457;

  public static final int font_download = 0x7f110458;

  public static final int font_mall = 0x7f110459;

  public static final int font_perspective = 0x7f11045a;

  public static final int font_size = 0x7f11045b;

  public static final int foodie = 0x7f11045c;

  public static final int forever = 0x7f11045d;

  public static final int formal_wear = 0x7f11045e;

  public static final int frame = 0x7f11045f;

  public static final int free = 0x7f110460;

  /**
   * free_trial (0x461) and free_trial_1 (0x462) are separate from art_filter_free_trial (0x214)
   * and anal_free_trial (0x1b3).
   */
  public static final int free_trial = 0x7f110461;

  public static final int free_trial_1 = 0x7f110462;

  public static final int free_vip = 0x7f110463;

  public static final int from_camera = 0x7f110464;

  public static final int from_gallery = 0x7f110465;

  public static final int fun_name = 0x7f110466;

  public static final int fun_size = 0x7f110467;

  public static final int fun_width = 0x7f110468;

  /**
   * Starts the g-run at 0x469 (1129): 64 constants through 0x4a8, though the names span g100 to
   * g165, because g101 and g108 are absent.
   */
  public static final int g100 = 0x7f110469;

  /**
   * g102 at 0x46a follows g100 directly. For g102 to g107 the offset is 0x46a + (n - 102), so g107
   * = 0x46f.
   */
  public static final int g102 = 0x7f11046a;

  public static final int g103 = 0x7f11046b;

  public static final int g104 = 0x7f11046c;

  public static final int g105 = 0x7f11046d;

  public static final int g106 = 0x7f11046e;

  public static final int g107 = 0x7f11046f;

  /**
   * g109 at 0x470 follows g107. From here the rule is 0x470 + (n - 109), so g165 = 0x470 + 56 =
   * 0x4a8.
   */
  public static final int g109 = 0x7f110470;

  public static final int g110 = 0x7f110471;

  public static final int g111 = 0x7f110472;

  public static final int g112 = 0x7f110473;

  public static final int g113 = 0x7f110474;

  public static final int g114 = 0x7f110475;

  public static final int g115 = 0x7f110476;

  public static final int g116 = 0x7f110477;

  public static final int g117 = 0x7f110478;

  public static final int g118 = 0x7f110479;

  public static final int g119 = 0x7f11047a;

  public static final int g120 = 0x7f11047b;

  public static final int g121 = 0x7f11047c;

  public static final int g122 = 0x7f11047d;

  public static final int g123 = 0x7f11047e;

  public static final int g124 = 0x7f11047f;

  public static final int g125 = 0x7f110480;

  public static final int g126 = 0x7f110481;

  public static final int g127 = 0x7f110482;

  public static final int g128 = 0x7f110483;

  public static final int g129 = 0x7f110484;

  public static final int g130 = 0x7f110485;

  public static final int g131 = 0x7f110486;

  public static final int g132 = 0x7f110487;

  public static final int g133 = 0x7f110488;

  public static final int g134 = 0x7f110489;

  public static final int g135 = 0x7f11048a;

  /**
   * Check of that rule: 0x470 + (136 - 109) = 0x470 + 27 = 0x48b, the declared value.
   */
  public static final int g136 = 0x7f11048b;

  public static final int g137 = 0x7f11048c;

  public static final int g138 = 0x7f11048d;

  public static final int g139 = 0x7f11048e;

  public static final int g140 = 0x7f11048f;

  public static final int g141 = 0x7f110490;

  public static final int g142 = 0x7f110491;

  public static final int g143 = 0x7f110492;

  public static final int g144 = 0x7f110493;

  public static final int g145 = 0x7f110494;

  public static final int g146 = 0x7f110495;

  public static final int g147 = 0x7f110496;

  public static final int g148 = 0x7f110497;

  public static final int g149 = 0x7f110498;

  public static final int g150 = 0x7f110499;

  public static final int g151 = 0x7f11049a;

  public static final int g152 = 0x7f11049b;

  public static final int g153 = 0x7f11049c;

  public static final int g154 = 0x7f11049d;

  public static final int g155 = 0x7f11049e;

  public static final int g156 = 0x7f11049f;

  public static final int g157 = 0x7f1104a0;

  public static final int g158 = 0x7f1104a1;

  public static final int g159 = 0x7f1104a2;

  public static final int g160 = 0x7f1104a3;

  public static final int g161 = 0x7f1104a4;

  public static final int g162 = 0x7f1104a5;

  public static final int g163 = 0x7f1104a6;

  public static final int g164 = 0x7f1104a7;

  /**
   * Last g-run entry, at 0x4a8.
   */
  public static final int g165 = 0x7f1104a8;

  /**
   * gallery at 0x4a9 comes before thirteen gallery_ names at 0x4aa to 0x4b6, sorted as text.
   */
  public static final int gallery = 0x7f1104a9;

  public static final int gallery_1 = 0x7f1104aa;

  public static final int gallery_10 = 0x7f1104ab;

  public static final int gallery_11 = 0x7f1104ac;

  public static final int gallery_12 = 0x7f1104ad;

  public static final int gallery_13 = 0x7f1104ae;

  /**
   * gallery_2 at 0x4af is five past gallery_1 at 0x4aa because gallery_10 to gallery_13 come
   * between.
   */
  public static final int gallery_2 = 0x7f1104af;

  public static final int gallery_3 = 0x7f1104b0;

  public static final int gallery_4 = 0x7f1104b1;

  public static final int gallery_5 = 0x7f1104b2;

  public static final int gallery_6 = 0x7f1104b3;

  public static final int gallery_7 = 0x7f1104b4;

  public static final int gallery_8 = 0x7f1104b5;

  public static final int gallery_9 = 0x7f1104b6;

  public static final int gary_gradient = 0x7f1104b7;

  public static final int gcm_defaultSenderId = 0x7f1104b8;

  public static final int get_detail = 0x7f1104b9;

  public static final int get_it = 0x7f1104ba;

  public static final int get_phone_state_permission = 0x7f1104bb;

  public static final int get_vip = 0x7f1104bc;

  public static final int get_vip_for_free = 0x7f1104bd;

  public static final int get_vip_for_free_content = 0x7f1104be;

  public static final int give_up = 0x7f1104bf;

  public static final int google_api_key = 0x7f1104c0;

  public static final int google_app_id = 0x7f1104c1;

  public static final int google_crash_reporting_api_key = 0x7f1104c2;

  public static final int google_storage_bucket = 0x7f1104c3;

  /**
   * got (0x4c4), got_it (0x4c5) and get_it (0x4ba) are three separate entries.
   */
  public static final int got = 0x7f1104c4;

  public static final int got_it = 0x7f1104c5;

  public static final int gp_vip_footer_tips = 0x7f1104c6;

  public static final int gp_vip_footer_tips_1 = 0x7f1104c7;

  public static final int graffiti_edit = 0x7f1104c8;

  public static final int happy = 0x7f1104c9;

  public static final int hardness = 0x7f1104ca;

  public static final int has_coupon_not_claimed = 0x7f1104cb;

  public static final int have_permission_to_save = 0x7f1104cc;

  public static final int have_suggestions = 0x7f1104cd;

  public static final int haven_t_collected = 0x7f1104ce;

  public static final int hd = 0x7f1104cf;

  public static final int hd_material = 0x7f1104d0;

  public static final int hd_picture = 0x7f1104d1;

  public static final int height = 0x7f1104d2;

  public static final int help = 0x7f1104d3;

  /**
   * help_0 to help_2 take 0x4d4 to 0x4d6, then help_25 to help_27 (0x4d7 to 0x4d9) come before
   * help_3 because "25" ranks below "3".
   */
  public static final int help_0 = 0x7f1104d4;

  public static final int help_1 = 0x7f1104d5;

  public static final int help_2 = 0x7f1104d6;

  public static final int help_25 = 0x7f1104d7;

  public static final int help_26 = 0x7f1104d8;

  public static final int help_27 = 0x7f1104d9;

  /**
   * help_3 at 0x4da follows help_27 at 0x4d9; help_4 then takes 0x4db.
   */
  public static final int help_3 = 0x7f1104da;

  public static final int help_4 = 0x7f1104db;

  public static final int helpless = 0x7f1104dc;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f1104dd;

  /**
   * high_100 (0x4de), low_70 (0x527) and medium_85 (0x563) share a naming pattern but sit far
   * apart in the table.
   */
  public static final int high_100 = 0x7f1104de;

  public static final int highlights = 0x7f1104df;

  /**
   * home at 0x4e0 is followed by home_1 to home_7 at 0x4e1 to 0x4e7, then by the word-suffixed
   * home_ names up to 0x4eb.
   */
  public static final int home = 0x7f1104e0;

  public static final int home_1 = 0x7f1104e1;

  public static final int home_2 = 0x7f1104e2;

  public static final int home_3 = 0x7f1104e3;

  public static final int home_4 = 0x7f1104e4;

  public static final int home_5 = 0x7f1104e5;

  public static final int home_6 = 0x7f1104e6;

  public static final int home_7 = 0x7f1104e7;

  public static final int home_cartoon = 0x7f1104e8;

  public static final int home_paste = 0x7f1104e9;

  public static final int home_photo_edit = 0x7f1104ea;

  public static final int home_remove = 0x7f1104eb;

  public static final int hoose_the_verification_method = 0x7f1104ec;

  public static final int hundred_filter = 0x7f1104ed;

  public static final int icon_content_description = 0x7f1104ee;

  /**
   * id_photo at 0x4ef and its three longer forms come before idphoto_print_tips at 0x4f3 because
   * '_' ranks below 'p'.
   */
  public static final int id_photo = 0x7f1104ef;

  public static final int id_photo_archive_size = 0x7f1104f0;

  public static final int id_photo_detail_tips = 0x7f1104f1;

  public static final int id_photo_privilege = 0x7f1104f2;

  public static final int idphoto_print_tips = 0x7f1104f3;

  public static final int if_you_want_save_image = 0x7f1104f4;

  public static final int if_you_want_to_save_picture_without_watermark = 0x7f1104f5;

  public static final int image_format = 0x7f1104f6;

  public static final int image_saving = 0x7f1104f7;

  public static final int import_sticker = 0x7f1104f8;

  public static final int important_description = 0x7f1104f9;

  public static final int important_tips = 0x7f1104fa;

  public static final int inch = 0x7f1104fb;

  public static final int inch_inch = 0x7f1104fc;

  public static final int inch_title = 0x7f1104fd;

  public static final int indicator_color_error = 0x7f1104fe;

  public static final int indicator_null_error = 0x7f1104ff;

  public static final int infinite_sky = 0x7f110500;

  public static final int input_paper_size = 0x7f110501;

  public static final int install = 0x7f110502;

  public static final int intensity_adjustment = 0x7f110503;

  public static final int is_vip_fun = 0x7f110504;

  public static final int item_view_role_description = 0x7f110505;

  /**
   * Six join_ entries fill 0x506 through 0x50b.
   */
  public static final int join_a_vip_member = 0x7f110506;

  public static final int join_full_experience = 0x7f110507;

  public static final int join_magicut_pro_desc = 0x7f110508;

  public static final int join_quickart_pro_desc = 0x7f110509;

  public static final int join_vip_get_more_vip_rights = 0x7f11050a;

  public static final int join_vip_remove_ad = 0x7f11050b;

  public static final int label = 0x7f11050c;

  public static final int language = 0x7f11050d;

  public static final int lattice_puzzle = 0x7f11050e;

  /**
   * Nine layer_ entries fill 0x50f through 0x517.
   */
  public static final int layer_all = 0x7f11050f;

  public static final int layer_bg = 0x7f110510;

  public static final int layer_body_photo = 0x7f110511;

  public static final int layer_body_sticker = 0x7f110512;

  public static final int layer_limit_tips = 0x7f110513;

  public static final int layer_vip_3_day_free_trial = 0x7f110514;

  public static final int layer_vip_cancel_anytime = 0x7f110515;

  public static final int layer_vip_description = 0x7f110516;

  public static final int layer_vip_no_upper_limit = 0x7f110517;

  public static final int light = 0x7f110518;

  public static final int light_blue = 0x7f110519;

  public static final int line = 0x7f11051a;

  public static final int line_gap = 0x7f11051b;

  public static final int load_error = 0x7f11051c;

  public static final int loading_functional_models_to_identify_and_process_sky_regions = 0x7f11051d;

  public static final int local = 0x7f11051e;

  public static final int locked_item = 0x7f11051f;

  public static final int log_out = 0x7f110520;

  public static final int login = 0x7f110521;

  public static final int login_account = 0x7f110522;

  public static final int login_tips_content = 0x7f110523;

  public static final int logout_account = 0x7f110524;

  public static final int logout_account_des = 0x7f110525;

  public static final int logout_des = 0x7f110526;

  public static final int low_70 = 0x7f110527;

  /**
   * Fifteen m3_ entries fill 0x528 through 0x536; they come before magic_eraser at 0x537 because
   * '3' ranks below 'a'.
   */
  public static final int m3_ref_typeface_brand_medium = 0x7f110528;

  public static final int m3_ref_typeface_brand_regular = 0x7f110529;

  public static final int m3_ref_typeface_plain_medium = 0x7f11052a;

  public static final int m3_ref_typeface_plain_regular = 0x7f11052b;

  public static final int m3_sys_motion_easing_emphasized = 0x7f11052c;

  public static final int m3_sys_motion_easing_emphasized_accelerate = 0x7f11052d;

  public static final int m3_sys_motion_easing_emphasized_decelerate = 0x7f11052e;

  public static final int m3_sys_motion_easing_emphasized_path_data = 0x7f11052f;

  public static final int m3_sys_motion_easing_legacy = 0x7f110530;

  public static final int m3_sys_motion_easing_legacy_accelerate = 0x7f110531;

  public static final int m3_sys_motion_easing_legacy_decelerate = 0x7f110532;

  public static final int m3_sys_motion_easing_linear = 0x7f110533;

  public static final int m3_sys_motion_easing_standard = 0x7f110534;

  public static final int m3_sys_motion_easing_standard_accelerate = 0x7f110535;

  public static final int m3_sys_motion_easing_standard_decelerate = 0x7f110536;

  public static final int magic_eraser = 0x7f110537;

  public static final int magic_wand_tutorial = 0x7f110538;

  public static final int magicut_pro = 0x7f110539;

  public static final int main_body = 0x7f11053a;

  public static final int make_diy_expression_in_meme = 0x7f11053b;

  public static final int male = 0x7f11053c;

  /**
   * mall_1, 2, 4, 5, 7, 8 and 9 fill 0x53d to 0x543; mall_3 and mall_6 are absent, so mall_4 takes
   * 0x53f, not 0x540.
   */
  public static final int mall_1 = 0x7f11053d;

  public static final int mall_2 = 0x7f11053e;

  public static final int mall_4 = 0x7f11053f;

  public static final int mall_5 = 0x7f110540;

  public static final int mall_7 = 0x7f110541;

  public static final int mall_8 = 0x7f110542;

  public static final int mall_9 = 0x7f110543;

  /**
   * mall_category_1 to mall_category_6 take 0x544 to 0x549, after every digit-suffixed mall_ name.
   */
  public static final int mall_category_1 = 0x7f110544;

  public static final int mall_category_2 = 0x7f110545;

  public static final int mall_category_3 = 0x7f110546;

  public static final int mall_category_4 = 0x7f110547;

  public static final int mall_category_5 = 0x7f110548;

  public static final int mall_category_6 = 0x7f110549;

  public static final int manual_erase = 0x7f11054a;

  public static final int margin = 0x7f11054b;

  /**
   * 22 material_ entries fill 0x54c through 0x561.
   */
  public static final int material_center = 0x7f11054c;

  public static final int material_clock_display_divider = 0x7f11054d;

  public static final int material_clock_toggle_content_description = 0x7f11054e;

  public static final int material_does_not_exist = 0x7f11054f;

  public static final int material_hour_selection = 0x7f110550;

  public static final int material_hour_suffix = 0x7f110551;

  public static final int material_minute_selection = 0x7f110552;

  public static final int material_minute_suffix = 0x7f110553;

  public static final int material_motion_easing_accelerated = 0x7f110554;

  public static final int material_motion_easing_decelerated = 0x7f110555;

  public static final int material_motion_easing_emphasized = 0x7f110556;

  public static final int material_motion_easing_linear = 0x7f110557;

  public static final int material_motion_easing_standard = 0x7f110558;

  public static final int material_slider_range_end = 0x7f110559;

  public static final int material_slider_range_start = 0x7f11055a;

  public static final int material_timepicker_am = 0x7f11055b;

  public static final int material_timepicker_clock_mode_description = 0x7f11055c;

  public static final int material_timepicker_hour = 0x7f11055d;

  public static final int material_timepicker_minute = 0x7f11055e;

  public static final int material_timepicker_pm = 0x7f11055f;

  public static final int material_timepicker_select_time = 0x7f110560;

  public static final int material_timepicker_text_input_mode_description = 0x7f110561;

  public static final int medium = 0x7f110562;

  public static final int medium_85 = 0x7f110563;

  public static final int millimeter_mm = 0x7f110564;

  /**
   * mine at 0x565 comes before mine_photo and mine_sticker; e_mine at 0x3bb is separate.
   */
  public static final int mine = 0x7f110565;

  public static final int mine_photo = 0x7f110566;

  public static final int mine_sticker = 0x7f110567;

  public static final int mini = 0x7f110568;

  /**
   * month (0x569), one_month (0x5b5), every_month (0x435) and per_month (0x8be) are four separate
   * entries.
   */
  public static final int month = 0x7f110569;

  public static final int more = 0x7f11056a;

  public static final int more_app = 0x7f11056b;

  public static final int more_features = 0x7f11056c;

  public static final int more_font = 0x7f11056d;

  public static final int more_picsew = 0x7f11056e;

  public static final int more_subtitle = 0x7f11056f;

  public static final int more_tools = 0x7f110570;

  public static final int mosaic = 0x7f110571;

  /**
   * 36 mtrl_ entries fill 0x572 through 0x595.
   */
  public static final int mtrl_badge_numberless_content_description = 0x7f110572;

  public static final int mtrl_chip_close_icon_content_description = 0x7f110573;

  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f110574;

  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f110575;

  /**
   * 31 mtrl_picker_ entries fill 0x576 through 0x594, inside the wider mtrl_ run.
   */
  public static final int mtrl_picker_a11y_next_month = 0x7f110576;

  public static final int mtrl_picker_a11y_prev_month = 0x7f110577;

  public static final int mtrl_picker_announce_current_selection = 0x7f110578;

  public static final int mtrl_picker_cancel = 0x7f110579;

  public static final int mtrl_picker_confirm = 0x7f11057a;

  public static final int mtrl_picker_date_header_selected = 0x7f11057b;

  public static final int mtrl_picker_date_header_title = 0x7f11057c;

  public static final int mtrl_picker_date_header_unselected = 0x7f11057d;

  public static final int mtrl_picker_day_of_week_column_header = 0x7f11057e;

  public static final int mtrl_picker_invalid_format = 0x7f11057f;

  public static final int mtrl_picker_invalid_format_example = 0x7f110580;

  public static final int mtrl_picker_invalid_format_use = 0x7f110581;

  public static final int mtrl_picker_invalid_range = 0x7f110582;

  public static final int mtrl_picker_navigate_to_year_description = 0x7f110583;

  public static final int mtrl_picker_out_of_range = 0x7f110584;

  public static final int mtrl_picker_range_header_only_end_selected = 0x7f110585;

  public static final int mtrl_picker_range_header_only_start_selected = 0x7f110586;

  public static final int mtrl_picker_range_header_selected = 0x7f110587;

  public static final int mtrl_picker_range_header_title = 0x7f110588;

  public static final int mtrl_picker_range_header_unselected = 0x7f110589;

  public static final int mtrl_picker_save = 0x7f11058a;

  public static final int mtrl_picker_text_input_date_hint = 0x7f11058b;

  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f11058c;

  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f11058d;

  public static final int mtrl_picker_text_input_day_abbr = 0x7f11058e;

  public static final int mtrl_picker_text_input_month_abbr = 0x7f11058f;

  public static final int mtrl_picker_text_input_year_abbr = 0x7f110590;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f110591;

  public static final int mtrl_picker_toggle_to_day_selection = 0x7f110592;

  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f110593;

  public static final int mtrl_picker_toggle_to_year_selection = 0x7f110594;

  public static final int mtrl_timepicker_confirm = 0x7f110595;

  public static final int mua = 0x7f110596;

  public static final int need = 0x7f110597;

  public static final int need_print_service = 0x7f110598;

  public static final int net_error = 0x7f110599;

  public static final int new_edit = 0x7f11059a;

  public static final int new_filter_and_effects = 0x7f11059b;

  public static final int new_function = 0x7f11059c;

  public static final int new_material_update = 0x7f11059d;

  public static final int new_sticker = 0x7f11059e;

  public static final int next = 0x7f11059f;

  /**
   * Seventeen no_ entries fill 0x5a0 through 0x5b0.
   */
  public static final int no_activity_found = 0x7f1105a0;

  public static final int no_ad_tips = 0x7f1105a1;

  public static final int no_ads = 0x7f1105a2;

  public static final int no_ads_more = 0x7f1105a3;

  public static final int no_formal_wear = 0x7f1105a4;

  public static final int no_gpservice_or_net = 0x7f1105a5;

  public static final int no_granted_settings_open = 0x7f1105a6;

  public static final int no_images = 0x7f1105a7;

  public static final int no_need = 0x7f1105a8;

  public static final int no_net = 0x7f1105a9;

  public static final int no_purchase_history = 0x7f1105aa;

  public static final int no_request = 0x7f1105ab;

  public static final int no_sale_start_btn_desc = 0x7f1105ac;

  public static final int no_search_fail = 0x7f1105ad;

  public static final int no_selected_photos = 0x7f1105ae;

  public static final int no_watermark = 0x7f1105af;

  public static final int no_watermark_export = 0x7f1105b0;

  public static final int not_display_watermark_after_payment = 0x7f1105b1;

  public static final int not_member = 0x7f1105b2;

  public static final int off = 0x7f1105b3;

  public static final int on = 0x7f1105b4;

  /**
   * one_month and one_year take 0x5b5 and 0x5b6; six_month and six_months at 0x9d2 and 0x9d3 are
   * singular and plural forms with separate IDs.
   */
  public static final int one_month = 0x7f1105b5;

  public static final int one_year = 0x7f1105b6;

  public static final int onekey_ps_desc = 0x7f1105b7;

  public static final int opacity = 0x7f1105b8;

  public static final int open_wechat = 0x7f1105b9;

  public static final int open_with = 0x7f1105ba;

  public static final int or = 0x7f1105bb;

  public static final int origin = 0x7f1105bc;

  public static final int original = 0x7f1105bd;

  public static final int original_price = 0x7f1105be;

  public static final int orz = 0x7f1105bf;

  public static final int other = 0x7f1105c0;

  /**
   * Starts the p-run at 0x5c1 (1473): 737 constants through 0x8a1, though the names span p100 to
   * p856, a gap of twenty numbers. For p100 to p161 the offset is 0x5c1 + (n - 100), so p161 =
   * 0x5fe.
   */
  public static final int p100 = 0x7f1105c1;

  public static final int p101 = 0x7f1105c2;

  public static final int p102 = 0x7f1105c3;

  public static final int p103 = 0x7f1105c4;

  public static final int p104 = 0x7f1105c5;

  public static final int p105 = 0x7f1105c6;

  public static final int p106 = 0x7f1105c7;

  public static final int p107 = 0x7f1105c8;

  public static final int p108 = 0x7f1105c9;

  public static final int p109 = 0x7f1105ca;

  public static final int p110 = 0x7f1105cb;

  public static final int p111 = 0x7f1105cc;

  public static final int p112 = 0x7f1105cd;

  public static final int p113 = 0x7f1105ce;

  public static final int p114 = 0x7f1105cf;

  public static final int p115 = 0x7f1105d0;

  public static final int p116 = 0x7f1105d1;

  public static final int p117 = 0x7f1105d2;

  public static final int p118 = 0x7f1105d3;

  public static final int p119 = 0x7f1105d4;

  public static final int p120 = 0x7f1105d5;

  public static final int p121 = 0x7f1105d6;

  public static final int p122 = 0x7f1105d7;

  public static final int p123 = 0x7f1105d8;

  public static final int p124 = 0x7f1105d9;

  public static final int p125 = 0x7f1105da;

  public static final int p126 = 0x7f1105db;

  public static final int p127 = 0x7f1105dc;

  public static final int p128 = 0x7f1105dd;

  public static final int p129 = 0x7f1105de;

  public static final int p130 = 0x7f1105df;

  public static final int p131 = 0x7f1105e0;

  public static final int p132 = 0x7f1105e1;

  public static final int p133 = 0x7f1105e2;

  public static final int p134 = 0x7f1105e3;

  public static final int p135 = 0x7f1105e4;

  public static final int p136 = 0x7f1105e5;

  public static final int p137 = 0x7f1105e6;

  public static final int p138 = 0x7f1105e7;

  public static final int p139 = 0x7f1105e8;

  public static final int p140 = 0x7f1105e9;

  public static final int p141 = 0x7f1105ea;

  public static final int p142 = 0x7f1105eb;

  public static final int p143 = 0x7f1105ec;

  public static final int p144 = 0x7f1105ed;

  public static final int p145 = 0x7f1105ee;

  public static final int p146 = 0x7f1105ef;

  public static final int p147 = 0x7f1105f0;

  public static final int p148 = 0x7f1105f1;

  public static final int p149 = 0x7f1105f2;

  public static final int p150 = 0x7f1105f3;

  public static final int p151 = 0x7f1105f4;

  public static final int p152 = 0x7f1105f5;

  public static final int p153 = 0x7f1105f6;

  public static final int p154 = 0x7f1105f7;

  public static final int p155 = 0x7f1105f8;

  public static final int p156 = 0x7f1105f9;

  public static final int p157 = 0x7f1105fa;

  public static final int p158 = 0x7f1105fb;

  public static final int p159 = 0x7f1105fc;

  public static final int p160 = 0x7f1105fd;

  public static final int p161 = 0x7f1105fe;

  /**
   * p164 at 0x5ff follows p161; p162 and p163 are absent.
   */
  public static final int p164 = 0x7f1105ff;

  /**
   * p168 at 0x600 follows p164; p165 to p167 are absent. The longest p segment starts here: offset
   * 0x600 + (n - 168), all the way to p557.
   */
  public static final int p168 = 0x7f110600;

  public static final int p169 = 0x7f110601;

  public static final int p170 = 0x7f110602;

  public static final int p171 = 0x7f110603;

  public static final int p172 = 0x7f110604;

  public static final int p173 = 0x7f110605;

  public static final int p174 = 0x7f110606;

  public static final int p175 = 0x7f110607;

  public static final int p176 = 0x7f110608;

  public static final int p177 = 0x7f110609;

  public static final int p178 = 0x7f11060a;

  public static final int p179 = 0x7f11060b;

  public static final int p180 = 0x7f11060c;

  public static final int p181 = 0x7f11060d;

  public static final int p182 = 0x7f11060e;

  public static final int p183 = 0x7f11060f;

  public static final int p184 = 0x7f110610;

  public static final int p185 = 0x7f110611;

  public static final int p186 = 0x7f110612;

  public static final int p187 = 0x7f110613;

  public static final int p188 = 0x7f110614;

  public static final int p189 = 0x7f110615;

  public static final int p190 = 0x7f110616;

  public static final int p191 = 0x7f110617;

  public static final int p192 = 0x7f110618;

  public static final int p193 = 0x7f110619;

  public static final int p194 = 0x7f11061a;

  public static final int p195 = 0x7f11061b;

  public static final int p196 = 0x7f11061c;

  public static final int p197 = 0x7f11061d;

  public static final int p198 = 0x7f11061e;

  public static final int p199 = 0x7f11061f;

  /**
   * Check of the p168 rule: 0x600 + (200 - 168) = 0x600 + 32 = 0x620, the declared value.
   */
  public static final int p200 = 0x7f110620;

  public static final int p201 = 0x7f110621;

  public static final int p202 = 0x7f110622;

  public static final int p203 = 0x7f110623;

  public static final int p204 = 0x7f110624;

  public static final int p205 = 0x7f110625;

  public static final int p206 = 0x7f110626;

  public static final int p207 = 0x7f110627;

  public static final int p208 = 0x7f110628;

  public static final int p209 = 0x7f110629;

  public static final int p210 = 0x7f11062a;

  public static final int p211 = 0x7f11062b;

  public static final int p212 = 0x7f11062c;

  public static final int p213 = 0x7f11062d;

  public static final int p214 = 0x7f11062e;

  public static final int p215 = 0x7f11062f;

  public static final int p216 = 0x7f110630;

  public static final int p217 = 0x7f110631;

  public static final int p218 = 0x7f110632;

  public static final int p219 = 0x7f110633;

  public static final int p220 = 0x7f110634;

  public static final int p221 = 0x7f110635;

  public static final int p222 = 0x7f110636;

  public static final int p223 = 0x7f110637;

  public static final int p224 = 0x7f110638;

  public static final int p225 = 0x7f110639;

  public static final int p226 = 0x7f11063a;

  public static final int p227 = 0x7f11063b;

  public static final int p228 = 0x7f11063c;

  public static final int p229 = 0x7f11063d;

  public static final int p230 = 0x7f11063e;

  public static final int p231 = 0x7f11063f;

  public static final int p232 = 0x7f110640;

  public static final int p233 = 0x7f110641;

  public static final int p234 = 0x7f110642;

  public static final int p235 = 0x7f110643;

  public static final int p236 = 0x7f110644;

  public static final int p237 = 0x7f110645;

  public static final int p238 = 0x7f110646;

  public static final int p239 = 0x7f110647;

  public static final int p240 = 0x7f110648;

  public static final int p241 = 0x7f110649;

  public static final int p242 = 0x7f11064a;

  public static final int p243 = 0x7f11064b;

  public static final int p244 = 0x7f11064c;

  public static final int p245 = 0x7f11064d;

  public static final int p246 = 0x7f11064e;

  public static final int p247 = 0x7f11064f;

  public static final int p248 = 0x7f110650;

  public static final int p249 = 0x7f110651;

  public static final int p250 = 0x7f110652;

  public static final int p251 = 0x7f110653;

  public static final int p252 = 0x7f110654;

  public static final int p253 = 0x7f110655;

  public static final int p254 = 0x7f110656;

  public static final int p255 = 0x7f110657;

  public static final int p256 = 0x7f110658;

  public static final int p257 = 0x7f110659;

  public static final int p258 = 0x7f11065a;

  public static final int p259 = 0x7f11065b;

  public static final int p260 = 0x7f11065c;

  public static final int p261 = 0x7f11065d;

  public static final int p262 = 0x7f11065e;

  public static final int p263 = 0x7f11065f;

  public static final int p264 = 0x7f110660;

  public static final int p265 = 0x7f110661;

  public static final int p266 = 0x7f110662;

  public static final int p267 = 0x7f110663;

  public static final int p268 = 0x7f110664;

  public static final int p269 = 0x7f110665;

  public static final int p270 = 0x7f110666;

  public static final int p271 = 0x7f110667;

  public static final int p272 = 0x7f110668;

  public static final int p273 = 0x7f110669;

  public static final int p274 = 0x7f11066a;

  public static final int p275 = 0x7f11066b;

  public static final int p276 = 0x7f11066c;

  public static final int p277 = 0x7f11066d;

  public static final int p278 = 0x7f11066e;

  public static final int p279 = 0x7f11066f;

  public static final int p280 = 0x7f110670;

  public static final int p281 = 0x7f110671;

  public static final int p282 = 0x7f110672;

  public static final int p283 = 0x7f110673;

  public static final int p284 = 0x7f110674;

  public static final int p285 = 0x7f110675;

  public static final int p286 = 0x7f110676;

  public static final int p287 = 0x7f110677;

  public static final int p288 = 0x7f110678;

  public static final int p289 = 0x7f110679;

  public static final int p290 = 0x7f11067a;

  public static final int p291 = 0x7f11067b;

  public static final int p292 = 0x7f11067c;

  public static final int p293 = 0x7f11067d;

  public static final int p294 = 0x7f11067e;

  public static final int p295 = 0x7f11067f;

  public static final int p296 = 0x7f110680;

  public static final int p297 = 0x7f110681;

  public static final int p298 = 0x7f110682;

  public static final int p299 = 0x7f110683;

  /**
   * Check: 0x600 + (300 - 168) = 0x600 + 132 = 0x684.
   */
  public static final int p300 = 0x7f110684;

  public static final int p301 = 0x7f110685;

  public static final int p302 = 0x7f110686;

  public static final int p303 = 0x7f110687;

  public static final int p304 = 0x7f110688;

  public static final int p305 = 0x7f110689;

  public static final int p306 = 0x7f11068a;

  public static final int p307 = 0x7f11068b;

  public static final int p308 = 0x7f11068c;

  public static final int p309 = 0x7f11068d;

  public static final int p310 = 0x7f11068e;

  public static final int p311 = 0x7f11068f;

  public static final int p312 = 0x7f110690;

  public static final int p313 = 0x7f110691;

  public static final int p314 = 0x7f110692;

  public static final int p315 = 0x7f110693;

  public static final int p316 = 0x7f110694;

  public static final int p317 = 0x7f110695;

  public static final int p318 = 0x7f110696;

  public static final int p319 = 0x7f110697;

  public static final int p320 = 0x7f110698;

  public static final int p321 = 0x7f110699;

  public static final int p322 = 0x7f11069a;

  public static final int p323 = 0x7f11069b;

  public static final int p324 = 0x7f11069c;

  public static final int p325 = 0x7f11069d;

  public static final int p326 = 0x7f11069e;

  public static final int p327 = 0x7f11069f;

  public static final int p328 = 0x7f1106a0;

  public static final int p329 = 0x7f1106a1;

  public static final int p330 = 0x7f1106a2;

  public static final int p331 = 0x7f1106a3;

  public static final int p332 = 0x7f1106a4;

  public static final int p333 = 0x7f1106a5;

  public static final int p334 = 0x7f1106a6;

  public static final int p335 = 0x7f1106a7;

  public static final int p336 = 0x7f1106a8;

  public static final int p337 = 0x7f1106a9;

  public static final int p338 = 0x7f1106aa;

  public static final int p339 = 0x7f1106ab;

  public static final int p340 = 0x7f1106ac;

  public static final int p341 = 0x7f1106ad;

  public static final int p342 = 0x7f1106ae;

  public static final int p343 = 0x7f1106af;

  public static final int p344 = 0x7f1106b0;

  public static final int p345 = 0x7f1106b1;

  public static final int p346 = 0x7f1106b2;

  public static final int p347 = 0x7f1106b3;

  public static final int p348 = 0x7f1106b4;

  public static final int p349 = 0x7f1106b5;

  public static final int p350 = 0x7f1106b6;

  public static final int p351 = 0x7f1106b7;

  public static final int p352 = 0x7f1106b8;

  public static final int p353 = 0x7f1106b9;

  public static final int p354 = 0x7f1106ba;

  public static final int p355 = 0x7f1106bb;

  public static final int p356 = 0x7f1106bc;

  public static final int p357 = 0x7f1106bd;

  public static final int p358 = 0x7f1106be;

  public static final int p359 = 0x7f1106bf;

  public static final int p360 = 0x7f1106c0;

  public static final int p361 = 0x7f1106c1;

  public static final int p362 = 0x7f1106c2;

  public static final int p363 = 0x7f1106c3;

  public static final int p364 = 0x7f1106c4;

  public static final int p365 = 0x7f1106c5;

  public static final int p366 = 0x7f1106c6;

  public static final int p367 = 0x7f1106c7;

  public static final int p368 = 0x7f1106c8;

  public static final int p369 = 0x7f1106c9;

  public static final int p370 = 0x7f1106ca;

  public static final int p371 = 0x7f1106cb;

  public static final int p372 = 0x7f1106cc;

  public static final int p373 = 0x7f1106cd;

  public static final int p374 = 0x7f1106ce;

  public static final int p375 = 0x7f1106cf;

  public static final int p376 = 0x7f1106d0;

  public static final int p377 = 0x7f1106d1;

  public static final int p378 = 0x7f1106d2;

  public static final int p379 = 0x7f1106d3;

  public static final int p380 = 0x7f1106d4;

  public static final int p381 = 0x7f1106d5;

  public static final int p382 = 0x7f1106d6;

  public static final int p383 = 0x7f1106d7;

  public static final int p384 = 0x7f1106d8;

  public static final int p385 = 0x7f1106d9;

  public static final int p386 = 0x7f1106da;

  public static final int p387 = 0x7f1106db;

  public static final int p388 = 0x7f1106dc;

  public static final int p389 = 0x7f1106dd;

  public static final int p390 = 0x7f1106de;

  public static final int p391 = 0x7f1106df;

  public static final int p392 = 0x7f1106e0;

  public static final int p393 = 0x7f1106e1;

  public static final int p394 = 0x7f1106e2;

  public static final int p395 = 0x7f1106e3;

  public static final int p396 = 0x7f1106e4;

  public static final int p397 = 0x7f1106e5;

  public static final int p398 = 0x7f1106e6;

  public static final int p399 = 0x7f1106e7;

  /**
   * Check: 0x600 + (400 - 168) = 0x600 + 232 = 0x6e8.
   */
  public static final int p400 = 0x7f1106e8;

  public static final int p401 = 0x7f1106e9;

  public static final int p402 = 0x7f1106ea;

  public static final int p403 = 0x7f1106eb;

  public static final int p404 = 0x7f1106ec;

  public static final int p405 = 0x7f1106ed;

  public static final int p406 = 0x7f1106ee;

  public static final int p407 = 0x7f1106ef;

  public static final int p408 = 0x7f1106f0;

  public static final int p409 = 0x7f1106f1;

  public static final int p410 = 0x7f1106f2;

  public static final int p411 = 0x7f1106f3;

  public static final int p412 = 0x7f1106f4;

  public static final int p413 = 0x7f1106f5;

  public static final int p414 = 0x7f1106f6;

  public static final int p415 = 0x7f1106f7;

  public static final int p416 = 0x7f1106f8;

  public static final int p417 = 0x7f1106f9;

  public static final int p418 = 0x7f1106fa;

  public static final int p419 = 0x7f1106fb;

  public static final int p420 = 0x7f1106fc;

  public static final int p421 = 0x7f1106fd;

  public static final int p422 = 0x7f1106fe;

  public static final int p423 = 0x7f1106ff;

  public static final int p424 = 0x7f110700;

  public static final int p425 = 0x7f110701;

  public static final int p426 = 0x7f110702;

  public static final int p427 = 0x7f110703;

  public static final int p428 = 0x7f110704;

  public static final int p429 = 0x7f110705;

  public static final int p430 = 0x7f110706;

  public static final int p431 = 0x7f110707;

  public static final int p432 = 0x7f110708;

  public static final int p433 = 0x7f110709;

  public static final int p434 = 0x7f11070a;

  public static final int p435 = 0x7f11070b;

  public static final int p436 = 0x7f11070c;

  public static final int p437 = 0x7f11070d;

  public static final int p438 = 0x7f11070e;

  public static final int p439 = 0x7f11070f;

  public static final int p440 = 0x7f110710;

  public static final int p441 = 0x7f110711;

  public static final int p442 = 0x7f110712;

  public static final int p443 = 0x7f110713;

  public static final int p444 = 0x7f110714;

  public static final int p445 = 0x7f110715;

  public static final int p446 = 0x7f110716;

  public static final int p447 = 0x7f110717;

  public static final int p448 = 0x7f110718;

  public static final int p449 = 0x7f110719;

  public static final int p450 = 0x7f11071a;

  public static final int p451 = 0x7f11071b;

  public static final int p452 = 0x7f11071c;

  public static final int p453 = 0x7f11071d;

  public static final int p454 = 0x7f11071e;

  public static final int p455 = 0x7f11071f;

  public static final int p456 = 0x7f110720;

  public static final int p457 = 0x7f110721;

  public static final int p458 = 0x7f110722;

  public static final int p459 = 0x7f110723;

  public static final int p460 = 0x7f110724;

  public static final int p461 = 0x7f110725;

  public static final int p462 = 0x7f110726;

  public static final int p463 = 0x7f110727;

  public static final int p464 = 0x7f110728;

  public static final int p465 = 0x7f110729;

  public static final int p466 = 0x7f11072a;

  public static final int p467 = 0x7f11072b;

  public static final int p468 = 0x7f11072c;

  public static final int p469 = 0x7f11072d;

  public static final int p470 = 0x7f11072e;

  public static final int p471 = 0x7f11072f;

  public static final int p472 = 0x7f110730;

  public static final int p473 = 0x7f110731;

  public static final int p474 = 0x7f110732;

  public static final int p475 = 0x7f110733;

  public static final int p476 = 0x7f110734;

  public static final int p477 = 0x7f110735;

  public static final int p478 = 0x7f110736;

  public static final int p479 = 0x7f110737;

  public static final int p480 = 0x7f110738;

  public static final int p481 = 0x7f110739;

  public static final int p482 = 0x7f11073a;

  public static final int p483 = 0x7f11073b;

  public static final int p484 = 0x7f11073c;

  public static final int p485 = 0x7f11073d;

  public static final int p486 = 0x7f11073e;

  public static final int p487 = 0x7f11073f;

  public static final int p488 = 0x7f110740;

  public static final int p489 = 0x7f110741;

  public static final int p490 = 0x7f110742;

  public static final int p491 = 0x7f110743;

  public static final int p492 = 0x7f110744;

  public static final int p493 = 0x7f110745;

  public static final int p494 = 0x7f110746;

  public static final int p495 = 0x7f110747;

  public static final int p496 = 0x7f110748;

  public static final int p497 = 0x7f110749;

  public static final int p498 = 0x7f11074a;

  public static final int p499 = 0x7f11074b;

  /**
   * Check: 0x600 + (500 - 168) = 0x600 + 332 = 0x74c.
   */
  public static final int p500 = 0x7f11074c;

  public static final int p501 = 0x7f11074d;

  public static final int p502 = 0x7f11074e;

  public static final int p503 = 0x7f11074f;

  public static final int p504 = 0x7f110750;

  public static final int p505 = 0x7f110751;

  public static final int p506 = 0x7f110752;

  public static final int p507 = 0x7f110753;

  public static final int p508 = 0x7f110754;

  public static final int p509 = 0x7f110755;

  public static final int p510 = 0x7f110756;

  public static final int p511 = 0x7f110757;

  public static final int p512 = 0x7f110758;

  public static final int p513 = 0x7f110759;

  public static final int p514 = 0x7f11075a;

  public static final int p515 = 0x7f11075b;

  public static final int p516 = 0x7f11075c;

  public static final int p517 = 0x7f11075d;

  public static final int p518 = 0x7f11075e;

  public static final int p519 = 0x7f11075f;

  public static final int p520 = 0x7f110760;

  public static final int p521 = 0x7f110761;

  public static final int p522 = 0x7f110762;

  public static final int p523 = 0x7f110763;

  public static final int p524 = 0x7f110764;

  public static final int p525 = 0x7f110765;

  public static final int p526 = 0x7f110766;

  public static final int p527 = 0x7f110767;

  public static final int p528 = 0x7f110768;

  public static final int p529 = 0x7f110769;

  public static final int p530 = 0x7f11076a;

  public static final int p531 = 0x7f11076b;

  public static final int p532 = 0x7f11076c;

  public static final int p533 = 0x7f11076d;

  public static final int p534 = 0x7f11076e;

  public static final int p535 = 0x7f11076f;

  public static final int p536 = 0x7f110770;

  public static final int p537 = 0x7f110771;

  public static final int p538 = 0x7f110772;

  public static final int p539 = 0x7f110773;

  public static final int p540 = 0x7f110774;

  public static final int p541 = 0x7f110775;

  public static final int p542 = 0x7f110776;

  public static final int p543 = 0x7f110777;

  public static final int p544 = 0x7f110778;

  public static final int p545 = 0x7f110779;

  public static final int p546 = 0x7f11077a;

  public static final int p547 = 0x7f11077b;

  public static final int p548 = 0x7f11077c;

  public static final int p549 = 0x7f11077d;

  public static final int p550 = 0x7f11077e;

  public static final int p551 = 0x7f11077f;

  public static final int p552 = 0x7f110780;

  public static final int p553 = 0x7f110781;

  public static final int p554 = 0x7f110782;

  public static final int p555 = 0x7f110783;

  public static final int p556 = 0x7f110784;

  /**
   * p557 at 0x785 ends the p168 segment: 0x600 + 389 = 0x785.
   */
  public static final int p557 = 0x7f110785;

  /**
   * p561 at 0x786 follows p557; p558 to p560 are absent. p561 to p563 run 0x786 to 0x788.
   */
  public static final int p561 = 0x7f110786;

  public static final int p562 = 0x7f110787;

  public static final int p563 = 0x7f110788;

  /**
   * p570 stands alone at 0x789; p564 to p569 and p571 to p575 are absent.
   */
  public static final int p570 = 0x7f110789;

  /**
   * p576 at 0x78a starts another segment with offset 0x78a + (n - 576), valid through p847.
   */
  public static final int p576 = 0x7f11078a;

  public static final int p577 = 0x7f11078b;

  public static final int p578 = 0x7f11078c;

  public static final int p579 = 0x7f11078d;

  public static final int p580 = 0x7f11078e;

  public static final int p581 = 0x7f11078f;

  public static final int p582 = 0x7f110790;

  public static final int p583 = 0x7f110791;

  public static final int p584 = 0x7f110792;

  public static final int p585 = 0x7f110793;

  public static final int p586 = 0x7f110794;

  public static final int p587 = 0x7f110795;

  public static final int p588 = 0x7f110796;

  public static final int p589 = 0x7f110797;

  public static final int p590 = 0x7f110798;

  public static final int p591 = 0x7f110799;

  public static final int p592 = 0x7f11079a;

  public static final int p593 = 0x7f11079b;

  public static final int p594 = 0x7f11079c;

  public static final int p595 = 0x7f11079d;

  public static final int p596 = 0x7f11079e;

  public static final int p597 = 0x7f11079f;

  public static final int p598 = 0x7f1107a0;

  public static final int p599 = 0x7f1107a1;

  /**
   * Check: 0x78a + (600 - 576) = 0x78a + 24 = 0x7a2.
   */
  public static final int p600 = 0x7f1107a2;

  public static final int p601 = 0x7f1107a3;

  public static final int p602 = 0x7f1107a4;

  public static final int p603 = 0x7f1107a5;

  public static final int p604 = 0x7f1107a6;

  public static final int p605 = 0x7f1107a7;

  public static final int p606 = 0x7f1107a8;

  public static final int p607 = 0x7f1107a9;

  public static final int p608 = 0x7f1107aa;

  public static final int p609 = 0x7f1107ab;

  public static final int p610 = 0x7f1107ac;

  public static final int p611 = 0x7f1107ad;

  public static final int p612 = 0x7f1107ae;

  public static final int p613 = 0x7f1107af;

  public static final int p614 = 0x7f1107b0;

  public static final int p615 = 0x7f1107b1;

  public static final int p616 = 0x7f1107b2;

  public static final int p617 = 0x7f1107b3;

  public static final int p618 = 0x7f1107b4;

  public static final int p619 = 0x7f1107b5;

  public static final int p620 = 0x7f1107b6;

  public static final int p621 = 0x7f1107b7;

  public static final int p622 = 0x7f1107b8;

  public static final int p623 = 0x7f1107b9;

  public static final int p624 = 0x7f1107ba;

  public static final int p625 = 0x7f1107bb;

  public static final int p626 = 0x7f1107bc;

  public static final int p627 = 0x7f1107bd;

  public static final int p628 = 0x7f1107be;

  public static final int p629 = 0x7f1107bf;

  public static final int p630 = 0x7f1107c0;

  public static final int p631 = 0x7f1107c1;

  public static final int p632 = 0x7f1107c2;

  public static final int p633 = 0x7f1107c3;

  public static final int p634 = 0x7f1107c4;

  public static final int p635 = 0x7f1107c5;

  public static final int p636 = 0x7f1107c6;

  public static final int p637 = 0x7f1107c7;

  public static final int p638 = 0x7f1107c8;

  public static final int p639 = 0x7f1107c9;

  public static final int p640 = 0x7f1107ca;

  public static final int p641 = 0x7f1107cb;

  public static final int p642 = 0x7f1107cc;

  public static final int p643 = 0x7f1107cd;

  public static final int p644 = 0x7f1107ce;

  public static final int p645 = 0x7f1107cf;

  public static final int p646 = 0x7f1107d0;

  public static final int p647 = 0x7f1107d1;

  public static final int p648 = 0x7f1107d2;

  public static final int p649 = 0x7f1107d3;

  public static final int p650 = 0x7f1107d4;

  public static final int p651 = 0x7f1107d5;

  public static final int p652 = 0x7f1107d6;

  public static final int p653 = 0x7f1107d7;

  public static final int p654 = 0x7f1107d8;

  public static final int p655 = 0x7f1107d9;

  public static final int p656 = 0x7f1107da;

  public static final int p657 = 0x7f1107db;

  public static final int p658 = 0x7f1107dc;

  public static final int p659 = 0x7f1107dd;

  public static final int p660 = 0x7f1107de;

  public static final int p661 = 0x7f1107df;

  public static final int p662 = 0x7f1107e0;

  public static final int p663 = 0x7f1107e1;

  public static final int p664 = 0x7f1107e2;

  public static final int p665 = 0x7f1107e3;

  public static final int p666 = 0x7f1107e4;

  public static final int p667 = 0x7f1107e5;

  public static final int p668 = 0x7f1107e6;

  public static final int p669 = 0x7f1107e7;

  public static final int p670 = 0x7f1107e8;

  public static final int p671 = 0x7f1107e9;

  public static final int p672 = 0x7f1107ea;

  public static final int p673 = 0x7f1107eb;

  public static final int p674 = 0x7f1107ec;

  public static final int p675 = 0x7f1107ed;

  public static final int p676 = 0x7f1107ee;

  public static final int p677 = 0x7f1107ef;

  public static final int p678 = 0x7f1107f0;

  public static final int p679 = 0x7f1107f1;

  public static final int p680 = 0x7f1107f2;

  public static final int p681 = 0x7f1107f3;

  public static final int p682 = 0x7f1107f4;

  public static final int p683 = 0x7f1107f5;

  public static final int p684 = 0x7f1107f6;

  public static final int p685 = 0x7f1107f7;

  public static final int p686 = 0x7f1107f8;

  public static final int p687 = 0x7f1107f9;

  public static final int p688 = 0x7f1107fa;

  public static final int p689 = 0x7f1107fb;

  public static final int p690 = 0x7f1107fc;

  public static final int p691 = 0x7f1107fd;

  public static final int p692 = 0x7f1107fe;

  public static final int p693 = 0x7f1107ff;

  public static final int p694 = 0x7f110800;

  public static final int p695 = 0x7f110801;

  public static final int p696 = 0x7f110802;

  public static final int p697 = 0x7f110803;

  public static final int p698 = 0x7f110804;

  public static final int p699 = 0x7f110805;

  /**
   * Check: 0x78a + (700 - 576) = 0x78a + 124 = 0x806.
   */
  public static final int p700 = 0x7f110806;

  public static final int p701 = 0x7f110807;

  public static final int p702 = 0x7f110808;

  public static final int p703 = 0x7f110809;

  public static final int p704 = 0x7f11080a;

  public static final int p705 = 0x7f11080b;

  public static final int p706 = 0x7f11080c;

  public static final int p707 = 0x7f11080d;

  public static final int p708 = 0x7f11080e;

  public static final int p709 = 0x7f11080f;

  public static final int p710 = 0x7f110810;

  public static final int p711 = 0x7f110811;

  public static final int p712 = 0x7f110812;

  public static final int p713 = 0x7f110813;

  public static final int p714 = 0x7f110814;

  public static final int p715 = 0x7f110815;

  public static final int p716 = 0x7f110816;

  public static final int p717 = 0x7f110817;

  public static final int p718 = 0x7f110818;

  public static final int p719 = 0x7f110819;

  public static final int p720 = 0x7f11081a;

  public static final int p721 = 0x7f11081b;

  public static final int p722 = 0x7f11081c;

  public static final int p723 = 0x7f11081d;

  public static final int p724 = 0x7f11081e;

  public static final int p725 = 0x7f11081f;

  public static final int p726 = 0x7f110820;

  public static final int p727 = 0x7f110821;

  public static final int p728 = 0x7f110822;

  public static final int p729 = 0x7f110823;

  public static final int p730 = 0x7f110824;

  public static final int p731 = 0x7f110825;

  public static final int p732 = 0x7f110826;

  public static final int p733 = 0x7f110827;

  public static final int p734 = 0x7f110828;

  public static final int p735 = 0x7f110829;

  public static final int p736 = 0x7f11082a;

  public static final int p737 = 0x7f11082b;

  public static final int p738 = 0x7f11082c;

  public static final int p739 = 0x7f11082d;

  public static final int p740 = 0x7f11082e;

  public static final int p741 = 0x7f11082f;

  public static final int p742 = 0x7f110830;

  public static final int p743 = 0x7f110831;

  public static final int p744 = 0x7f110832;

  public static final int p745 = 0x7f110833;

  public static final int p746 = 0x7f110834;

  public static final int p747 = 0x7f110835;

  public static final int p748 = 0x7f110836;

  public static final int p749 = 0x7f110837;

  public static final int p750 = 0x7f110838;

  public static final int p751 = 0x7f110839;

  public static final int p752 = 0x7f11083a;

  public static final int p753 = 0x7f11083b;

  public static final int p754 = 0x7f11083c;

  public static final int p755 = 0x7f11083d;

  public static final int p756 = 0x7f11083e;

  public static final int p757 = 0x7f11083f;

  public static final int p758 = 0x7f110840;

  public static final int p759 = 0x7f110841;

  public static final int p760 = 0x7f110842;

  public static final int p761 = 0x7f110843;

  public static final int p762 = 0x7f110844;

  public static final int p763 = 0x7f110845;

  public static final int p764 = 0x7f110846;

  public static final int p765 = 0x7f110847;

  public static final int p766 = 0x7f110848;

  public static final int p767 = 0x7f110849;

  public static final int p768 = 0x7f11084a;

  public static final int p769 = 0x7f11084b;

  public static final int p770 = 0x7f11084c;

  public static final int p771 = 0x7f11084d;

  public static final int p772 = 0x7f11084e;

  public static final int p773 = 0x7f11084f;

  public static final int p774 = 0x7f110850;

  public static final int p775 = 0x7f110851;

  public static final int p776 = 0x7f110852;

  public static final int p777 = 0x7f110853;

  public static final int p778 = 0x7f110854;

  public static final int p779 = 0x7f110855;

  public static final int p780 = 0x7f110856;

  public static final int p781 = 0x7f110857;

  public static final int p782 = 0x7f110858;

  public static final int p783 = 0x7f110859;

  public static final int p784 = 0x7f11085a;

  public static final int p785 = 0x7f11085b;

  public static final int p786 = 0x7f11085c;

  public static final int p787 = 0x7f11085d;

  public static final int p788 = 0x7f11085e;

  public static final int p789 = 0x7f11085f;

  public static final int p790 = 0x7f110860;

  public static final int p791 = 0x7f110861;

  public static final int p792 = 0x7f110862;

  public static final int p793 = 0x7f110863;

  public static final int p794 = 0x7f110864;

  public static final int p795 = 0x7f110865;

  public static final int p796 = 0x7f110866;

  public static final int p797 = 0x7f110867;

  public static final int p798 = 0x7f110868;

  public static final int p799 = 0x7f110869;

  /**
   * Check: 0x78a + (800 - 576) = 0x78a + 224 = 0x86a.
   */
  public static final int p800 = 0x7f11086a;

  public static final int p801 = 0x7f11086b;

  public static final int p802 = 0x7f11086c;

  public static final int p803 = 0x7f11086d;

  public static final int p804 = 0x7f11086e;

  public static final int p805 = 0x7f11086f;

  public static final int p806 = 0x7f110870;

  public static final int p807 = 0x7f110871;

  public static final int p808 = 0x7f110872;

  public static final int p809 = 0x7f110873;

  public static final int p810 = 0x7f110874;

  public static final int p811 = 0x7f110875;

  public static final int p812 = 0x7f110876;

  public static final int p813 = 0x7f110877;

  public static final int p814 = 0x7f110878;

  public static final int p815 = 0x7f110879;

  public static final int p816 = 0x7f11087a;

  public static final int p817 = 0x7f11087b;

  public static final int p818 = 0x7f11087c;

  public static final int p819 = 0x7f11087d;

  public static final int p820 = 0x7f11087e;

  public static final int p821 = 0x7f11087f;

  public static final int p822 = 0x7f110880;

  public static final int p823 = 0x7f110881;

  public static final int p824 = 0x7f110882;

  public static final int p825 = 0x7f110883;

  public static final int p826 = 0x7f110884;

  public static final int p827 = 0x7f110885;

  public static final int p828 = 0x7f110886;

  public static final int p829 = 0x7f110887;

  public static final int p830 = 0x7f110888;

  public static final int p831 = 0x7f110889;

  public static final int p832 = 0x7f11088a;

  public static final int p833 = 0x7f11088b;

  public static final int p834 = 0x7f11088c;

  public static final int p835 = 0x7f11088d;

  public static final int p836 = 0x7f11088e;

  public static final int p837 = 0x7f11088f;

  public static final int p838 = 0x7f110890;

  public static final int p839 = 0x7f110891;

  public static final int p840 = 0x7f110892;

  public static final int p841 = 0x7f110893;

  public static final int p842 = 0x7f110894;

  public static final int p843 = 0x7f110895;

  public static final int p844 = 0x7f110896;

  public static final int p845 = 0x7f110897;

  public static final int p846 = 0x7f110898;

  public static final int p847 = 0x7f110899;

  /**
   * p849 at 0x89a follows p847 at 0x899; p848 is absent. The final segment uses 0x89a + (n - 849).
   */
  public static final int p849 = 0x7f11089a;

  public static final int p850 = 0x7f11089b;

  public static final int p851 = 0x7f11089c;

  public static final int p852 = 0x7f11089d;

  public static final int p853 = 0x7f11089e;

  public static final int p854 = 0x7f11089f;

  public static final int p855 = 0x7f1108a0;

  /**
   * p856 at 0x8a1 (2209) closes the p-run: 0x89a + 7 = 0x8a1.
   */
  public static final int p856 = 0x7f1108a1;

  /**
   * Follows p856 because '8' ranks below 'a' at the second character.
   */
  public static final int paid = 0x7f1108a2;

  /**
   * paper at 0x8a3 is followed by ten paper_ names at 0x8a4 through 0x8ad.
   */
  public static final int paper = 0x7f1108a3;

  public static final int paper_contrast = 0x7f1108a4;

  public static final int paper_desc_content = 0x7f1108a5;

  public static final int paper_desc_title = 0x7f1108a6;

  public static final int paper_length_is_short = 0x7f1108a7;

  public static final int paper_local_title1 = 0x7f1108a8;

  public static final int paper_local_title2 = 0x7f1108a9;

  public static final int paper_local_title3 = 0x7f1108aa;

  public static final int paper_local_title4 = 0x7f1108ab;

  public static final int paper_local_title5 = 0x7f1108ac;

  public static final int paper_size = 0x7f1108ad;

  public static final int params_edit = 0x7f1108ae;

  public static final int password_toggle_content_description = 0x7f1108af;

  public static final int paste_photo = 0x7f1108b0;

  public static final int path_password_eye = 0x7f1108b1;

  public static final int path_password_eye_mask_strike_through = 0x7f1108b2;

  public static final int path_password_eye_mask_visible = 0x7f1108b3;

  public static final int path_password_strike_through = 0x7f1108b4;

  /**
   * pay_cancel (0x8b5) and pay_fail (0x8b6) come before payment (0x8b7) because '_' ranks below
   * 'm'.
   */
  public static final int pay_cancel = 0x7f1108b5;

  public static final int pay_fail = 0x7f1108b6;

  public static final int payment = 0x7f1108b7;

  public static final int payment_method = 0x7f1108b8;

  public static final int pencil_effect = 0x7f1108b9;

  public static final int pencil_effect_desc_title = 0x7f1108ba;

  public static final int pending_benefits = 0x7f1108bb;

  /**
   * per_each_half_year and per_each_quarter come before per_month and per_year, 0x8bc to 0x8bf,
   * because "each" ranks below "month".
   */
  public static final int per_each_half_year = 0x7f1108bc;

  public static final int per_each_quarter = 0x7f1108bd;

  public static final int per_month = 0x7f1108be;

  public static final int per_year = 0x7f1108bf;

  public static final int permanent_unlock_privilege = 0x7f1108c0;

  public static final int permission_camera_tips = 0x7f1108c1;

  public static final int permission_settings = 0x7f1108c2;

  public static final int perspective = 0x7f1108c3;

  public static final int photo_edit = 0x7f1108c4;

  public static final int photo_folder = 0x7f1108c5;

  public static final int photo_lab = 0x7f1108c6;

  public static final int photo_print = 0x7f1108c7;

  public static final int photo_size = 0x7f1108c8;

  public static final int pick_a_photo = 0x7f1108c9;

  public static final int picture_completed = 0x7f1108ca;

  /**
   * Seventeen picture_cut_ entries fill 0x8cb to 0x8db; the digit names sort as text, with 10 and
   * 11 after 1, and no picture_cut_9 exists.
   */
  public static final int picture_cut_0 = 0x7f1108cb;

  public static final int picture_cut_1 = 0x7f1108cc;

  public static final int picture_cut_10 = 0x7f1108cd;

  public static final int picture_cut_11 = 0x7f1108ce;

  /**
   * picture_cut_2 at 0x8cf is four past picture_cut_0 at 0x8cb because 1, 10 and 11 come between.
   */
  public static final int picture_cut_2 = 0x7f1108cf;

  public static final int picture_cut_3 = 0x7f1108d0;

  public static final int picture_cut_4 = 0x7f1108d1;

  public static final int picture_cut_5 = 0x7f1108d2;

  public static final int picture_cut_6 = 0x7f1108d3;

  public static final int picture_cut_7 = 0x7f1108d4;

  public static final int picture_cut_8 = 0x7f1108d5;

  public static final int picture_cut_all = 0x7f1108d6;

  public static final int picture_cut_bg = 0x7f1108d7;

  public static final int picture_cut_fg = 0x7f1108d8;

  public static final int picture_cut_help_title1 = 0x7f1108d9;

  public static final int picture_cut_help_title2 = 0x7f1108da;

  public static final int picture_cut_move = 0x7f1108db;

  public static final int picture_quality = 0x7f1108dc;

  public static final int pixel_px = 0x7f1108dd;

  public static final int pixel_size = 0x7f1108de;

  public static final int plan_a = 0x7f1108df;

  public static final int plan_b = 0x7f1108e0;

  public static final int play_video = 0x7f1108e1;

  public static final int please_choose_a_face_photo = 0x7f1108e2;

  public static final int please_continue_to_check_in_tomorrow = 0x7f1108e3;

  public static final int please_enter = 0x7f1108e4;

  public static final int please_enter_text = 0x7f1108e5;

  public static final int please_enter_the_paper_size = 0x7f1108e6;

  public static final int please_install_alipay = 0x7f1108e7;

  public static final int please_install_wechat = 0x7f1108e8;

  public static final int please_re_enter = 0x7f1108e9;

  public static final int please_reduce_the_input = 0x7f1108ea;

  public static final int please_retry = 0x7f1108eb;

  public static final int please_select_picture = 0x7f1108ec;

  public static final int please_subscribe = 0x7f1108ed;

  public static final int please_wait = 0x7f1108ee;

  public static final int please_wait2 = 0x7f1108ef;

  public static final int please_wait_while_the_feature_is_loading = 0x7f1108f0;

  public static final int popular_material = 0x7f1108f1;

  public static final int powerd_by = 0x7f1108f2;

  public static final int praise = 0x7f1108f3;

  public static final int prepare_print = 0x7f1108f4;

  public static final int preview_photo_id = 0x7f1108f5;

  public static final int price_month = 0x7f1108f6;

  public static final int print_size = 0x7f1108f7;

  public static final int prise_desc_1 = 0x7f1108f8;

  public static final int prise_desc_2 = 0x7f1108f9;

  /**
   * Four privacy_agreement names fill 0x8fa to 0x8fd, then privacy_policy at 0x8fe;
   * user_privacy_agreement at 0xa5b is separate.
   */
  public static final int privacy_agreement = 0x7f1108fa;

  public static final int privacy_agreement_content = 0x7f1108fb;

  public static final int privacy_agreement_tips = 0x7f1108fc;

  public static final int privacy_agreement_title = 0x7f1108fd;

  public static final int privacy_policy = 0x7f1108fe;

  public static final int privilege_info = 0x7f1108ff;

  public static final int pro = 0x7f110900;

  public static final int pro_can_search_for_picture = 0x7f110901;

  public static final int processing = 0x7f110902;

  public static final int processing_image = 0x7f110903;

  public static final int product_desc = 0x7f110904;

  /**
   * product_equity_1 to product_equity_9 take 0x905 to 0x90d, with single digits, so number order
   * holds.
   */
  public static final int product_equity_1 = 0x7f110905;

  public static final int product_equity_2 = 0x7f110906;

  public static final int product_equity_3 = 0x7f110907;

  public static final int product_equity_4 = 0x7f110908;

  public static final int product_equity_5 = 0x7f110909;

  public static final int product_equity_6 = 0x7f11090a;

  public static final int product_equity_7 = 0x7f11090b;

  public static final int product_equity_8 = 0x7f11090c;

  public static final int product_equity_9 = 0x7f11090d;

  public static final int product_resume_equity = 0x7f11090e;

  public static final int project_id = 0x7f11090f;

  public static final int proportion = 0x7f110910;

  public static final int proud = 0x7f110911;

  /**
   * ps_1 to ps_8 fill 0x912 to 0x919.
   */
  public static final int ps_1 = 0x7f110912;

  public static final int ps_2 = 0x7f110913;

  public static final int ps_3 = 0x7f110914;

  public static final int ps_4 = 0x7f110915;

  public static final int ps_5 = 0x7f110916;

  public static final int ps_6 = 0x7f110917;

  public static final int ps_7 = 0x7f110918;

  public static final int ps_8 = 0x7f110919;

  public static final int purple = 0x7f11091a;

  public static final int push_recommended_today = 0x7f11091b;

  /**
   * puzzleLayer at 0x91c comes before puzzle_add_photo at 0x91d because uppercase 'L' (0x4C) ranks
   * below '_' (0x5F); mixed case changes where a name lands.
   */
  public static final int puzzleLayer = 0x7f11091c;

  /**
   * Fourteen puzzle_ entries fill 0x91d through 0x92a.
   */
  public static final int puzzle_add_photo = 0x7f11091d;

  public static final int puzzle_background = 0x7f11091e;

  public static final int puzzle_boundary = 0x7f11091f;

  public static final int puzzle_boundary_fun_corner = 0x7f110920;

  public static final int puzzle_boundary_fun_photoframe = 0x7f110921;

  public static final int puzzle_boundary_fun_spacing = 0x7f110922;

  public static final int puzzle_edit_puzzle = 0x7f110923;

  public static final int puzzle_filter = 0x7f110924;

  public static final int puzzle_flip = 0x7f110925;

  public static final int puzzle_layout = 0x7f110926;

  public static final int puzzle_repalce = 0x7f110927;

  public static final int puzzle_rotate = 0x7f110928;

  public static final int puzzle_select_layout = 0x7f110929;

  public static final int puzzle_select_max_limit_tip = 0x7f11092a;

  public static final int quick_art = 0x7f11092b;

  public static final int quick_art_en = 0x7f11092c;

  public static final int quick_login = 0x7f11092d;

  public static final int quick_payment = 0x7f11092e;

  public static final int quickart_cancellation_agreement = 0x7f11092f;

  public static final int quickly_erase_areas_with_similar_colors = 0x7f110930;

  /**
   * r_str_loading (0x931) and r_str_net_fail (0x932) come before radical_contrast (0x933) because
   * '_' (0x5F) ranks below 'a' (0x61).
   */
  public static final int r_str_loading = 0x7f110931;

  public static final int r_str_net_fail = 0x7f110932;

  public static final int radical_contrast = 0x7f110933;

  public static final int radical_contrast_desc_content = 0x7f110934;

  public static final int radical_contrast_desc_title = 0x7f110935;

  public static final int rate_us = 0x7f110936;

  public static final int rating_option_submit = 0x7f110937;

  public static final int rating_rating = 0x7f110938;

  public static final int rating_rating_5_china = 0x7f110939;

  public static final int rating_rating_5_google = 0x7f11093a;

  /**
   * rating_star_0 to rating_star_5 each get an advise entry then a desc entry, twelve in all from
   * 0x93b to 0x946.
   */
  public static final int rating_star_0_advise = 0x7f11093b;

  public static final int rating_star_0_desc = 0x7f11093c;

  public static final int rating_star_1_advise = 0x7f11093d;

  public static final int rating_star_1_desc = 0x7f11093e;

  public static final int rating_star_2_advise = 0x7f11093f;

  public static final int rating_star_2_desc = 0x7f110940;

  public static final int rating_star_3_advise = 0x7f110941;

  public static final int rating_star_3_desc = 0x7f110942;

  public static final int rating_star_4_advise = 0x7f110943;

  public static final int rating_star_4_desc = 0x7f110944;

  public static final int rating_star_5_advise = 0x7f110945;

  public static final int rating_star_5_desc = 0x7f110946;

  public static final int rating_tips = 0x7f110947;

  /**
   * Comes before reason_of_failure at 0x949 because '_' ranks below 'a'.
   */
  public static final int re_edit = 0x7f110948;

  public static final int reason_of_failure = 0x7f110949;

  public static final int received_a_message = 0x7f11094a;

  public static final int recent_photos = 0x7f11094b;

  public static final int recently = 0x7f11094c;

  public static final int recommend = 0x7f11094d;

  public static final int recommend_fun = 0x7f11094e;

  public static final int recommendation_ad = 0x7f11094f;

  public static final int red = 0x7f110950;

  public static final int refresh = 0x7f110951;

  public static final int refuse = 0x7f110952;

  /**
   * remove_ads at 0x953 opens the remove_ group, which runs to remove_watermark at 0x961.
   */
  public static final int remove_ads = 0x7f110953;

  public static final int remove_brush = 0x7f110954;

  public static final int remove_brush_brush = 0x7f110955;

  public static final int remove_brush_eraser = 0x7f110956;

  public static final int remove_brush_setting = 0x7f110957;

  public static final int remove_brush_tips = 0x7f110958;

  /**
   * remove_brush_vip_1 to remove_brush_vip_5 take 0x959 to 0x95d, and remove_brush_vip_open
   * follows at 0x95e because digits rank below letters.
   */
  public static final int remove_brush_vip_1 = 0x7f110959;

  public static final int remove_brush_vip_2 = 0x7f11095a;

  public static final int remove_brush_vip_3 = 0x7f11095b;

  public static final int remove_brush_vip_4 = 0x7f11095c;

  public static final int remove_brush_vip_5 = 0x7f11095d;

  public static final int remove_brush_vip_open = 0x7f11095e;

  public static final int remove_dont_wanted = 0x7f11095f;

  public static final int remove_the_watermark_fastly = 0x7f110960;

  public static final int remove_watermark = 0x7f110961;

  public static final int renewal = 0x7f110962;

  public static final int renews_is = 0x7f110963;

  public static final int replace_id_bg = 0x7f110964;

  public static final int replace_id_bg_desc_content = 0x7f110965;

  public static final int replace_id_bg_desc_title = 0x7f110966;

  public static final int replace_pic = 0x7f110967;

  public static final int replace_sky = 0x7f110968;

  public static final int replace_sky_desc_content = 0x7f110969;

  public static final int replace_sky_desc_title = 0x7f11096a;

  public static final int report_1 = 0x7f11096b;

  public static final int request_exception = 0x7f11096c;

  public static final int rescue_backlight_photo = 0x7f11096d;

  public static final int rescue_backlight_photo_desc_content = 0x7f11096e;

  public static final int rescue_backlight_photo_desc_title = 0x7f11096f;

  public static final int reset = 0x7f110970;

  public static final int resize = 0x7f110971;

  public static final int resolution = 0x7f110972;

  public static final int restore_privileges = 0x7f110973;

  public static final int restore_vip = 0x7f110974;

  public static final int restored_ok = 0x7f110975;

  public static final int sale = 0x7f110976;

  public static final int sale_price_info = 0x7f110977;

  /**
   * save at 0x978 is followed by save_ names through save_to_local at 0x985; saved_in_favorite
   * comes next at 0x986 because '_' ranks below 'd'.
   */
  public static final int save = 0x7f110978;

  public static final int save_30 = 0x7f110979;

  public static final int save_50 = 0x7f11097a;

  public static final int save_70 = 0x7f11097b;

  public static final int save_fail = 0x7f11097c;

  public static final int save_in_favorite = 0x7f11097d;

  public static final int save_info = 0x7f11097e;

  public static final int save_material_content = 0x7f11097f;

  public static final int save_sticker_1 = 0x7f110980;

  public static final int save_sticker_2 = 0x7f110981;

  public static final int save_sticker_3 = 0x7f110982;

  public static final int save_sticker_4 = 0x7f110983;

  public static final int save_success = 0x7f110984;

  public static final int save_to_local = 0x7f110985;

  public static final int saved_in_favorite = 0x7f110986;

  public static final int saved_successfully = 0x7f110987;

  public static final int search = 0x7f110988;

  public static final int search_menu_title = 0x7f110989;

  public static final int search_no_results = 0x7f11098a;

  public static final int select = 0x7f11098b;

  public static final int select_language = 0x7f11098c;

  public static final int select_photo = 0x7f11098d;

  public static final int select_picture = 0x7f11098e;

  public static final int selected = 0x7f11098f;

  public static final int selected_picture = 0x7f110990;

  public static final int set_desktop = 0x7f110991;

  public static final int setting_email_content = 0x7f110992;

  public static final int setting_email_no_app = 0x7f110993;

  public static final int setting_email_title = 0x7f110994;

  public static final int setting_follow_us = 0x7f110995;

  public static final int setting_invite_friends = 0x7f110996;

  public static final int setting_share_content = 0x7f110997;

  public static final int setting_thanks_for_using_1 = 0x7f110998;

  public static final int setting_thanks_for_using_2 = 0x7f110999;

  public static final int setting_thanks_for_using_3 = 0x7f11099a;

  public static final int setting_upload_bg = 0x7f11099b;

  /**
   * settings at 0x99c is followed by 28 settings_ names at 0x99d to 0x9b8, sorted as text;
   * settings_3 does not exist.
   */
  public static final int settings = 0x7f11099c;

  public static final int settings_1 = 0x7f11099d;

  public static final int settings_10 = 0x7f11099e;

  public static final int settings_11 = 0x7f11099f;

  public static final int settings_12 = 0x7f1109a0;

  public static final int settings_13 = 0x7f1109a1;

  public static final int settings_14 = 0x7f1109a2;

  public static final int settings_15 = 0x7f1109a3;

  public static final int settings_16 = 0x7f1109a4;

  public static final int settings_17 = 0x7f1109a5;

  public static final int settings_18 = 0x7f1109a6;

  public static final int settings_19 = 0x7f1109a7;

  /**
   * settings_2 at 0x9a8 is eleven past settings_1 at 0x99d because settings_10 to settings_19 come
   * between.
   */
  public static final int settings_2 = 0x7f1109a8;

  public static final int settings_20 = 0x7f1109a9;

  public static final int settings_21 = 0x7f1109aa;

  public static final int settings_22 = 0x7f1109ab;

  public static final int settings_23 = 0x7f1109ac;

  public static final int settings_24 = 0x7f1109ad;

  public static final int settings_25 = 0x7f1109ae;

  public static final int settings_26 = 0x7f1109af;

  public static final int settings_27 = 0x7f1109b0;

  public static final int settings_28 = 0x7f1109b1;

  public static final int settings_29 = 0x7f1109b2;

  /**
   * settings_4 at 0x9b3 follows settings_29 at 0x9b2; the missing settings_3 leaves no hole in the
   * offsets.
   */
  public static final int settings_4 = 0x7f1109b3;

  public static final int settings_5 = 0x7f1109b4;

  public static final int settings_6 = 0x7f1109b5;

  public static final int settings_7 = 0x7f1109b6;

  public static final int settings_8 = 0x7f1109b7;

  public static final int settings_9 = 0x7f1109b8;

  public static final int shadow = 0x7f1109b9;

  public static final int shadow_blur = 0x7f1109ba;

  public static final int share_3 = 0x7f1109bb;

  public static final int share_4 = 0x7f1109bc;

  public static final int share_app_content = 0x7f1109bd;

  public static final int share_continue = 0x7f1109be;

  public static final int share_method = 0x7f1109bf;

  public static final int share_to = 0x7f1109c0;

  public static final int shock = 0x7f1109c1;

  public static final int shy = 0x7f1109c2;

  public static final int signature = 0x7f1109c3;

  public static final int simple_color_contrast = 0x7f1109c4;

  public static final int simple_color_desc_content = 0x7f1109c5;

  public static final int simple_color_desc_title = 0x7f1109c6;

  public static final int simple_color_erase = 0x7f1109c7;

  public static final int simple_color_restore = 0x7f1109c8;

  public static final int simple_double_exposure_contrast = 0x7f1109c9;

  public static final int simple_double_exposure_desc_content = 0x7f1109ca;

  public static final int simple_double_exposure_desc_title = 0x7f1109cb;

  public static final int simple_magnifier_contrast = 0x7f1109cc;

  public static final int simple_magnifier_desc_content = 0x7f1109cd;

  public static final int simple_magnifier_desc_title = 0x7f1109ce;

  public static final int simple_spiral_contrast = 0x7f1109cf;

  public static final int simple_spiral_desc_content = 0x7f1109d0;

  public static final int simple_spiral_desc_title = 0x7f1109d1;

  /**
   * six_month and six_months take 0x9d2 and 0x9d3; one letter separates two distinct entries.
   */
  public static final int six_month = 0x7f1109d2;

  public static final int six_months = 0x7f1109d3;

  /**
   * Offset 0x9d4, decimal 2516, the lowercase partner of Size at 0x27.
   */
  public static final int size = 0x7f1109d4;

  public static final int size_range = 0x7f1109d5;

  public static final int size_spacing = 0x7f1109d6;

  public static final int sketch_effects = 0x7f1109d7;

  public static final int sketch_effects_desc_content = 0x7f1109d8;

  public static final int sketch_effects_desc_title = 0x7f1109d9;

  public static final int sky_is_necessary = 0x7f1109da;

  public static final int sleep = 0x7f1109db;

  public static final int smart_erase = 0x7f1109dc;

  public static final int solid_color_tips = 0x7f1109dd;

  public static final int sorry = 0x7f1109de;

  public static final int specification_details = 0x7f1109df;

  /**
   * splash_title1 to splash_title4 fill 0x9e0 to 0x9e3.
   */
  public static final int splash_title1 = 0x7f1109e0;

  public static final int splash_title2 = 0x7f1109e1;

  public static final int splash_title3 = 0x7f1109e2;

  public static final int splash_title4 = 0x7f1109e3;

  public static final int starry_avatar = 0x7f1109e4;

  public static final int starry_avatar_desc_content = 0x7f1109e5;

  public static final int starry_avatar_desc_title = 0x7f1109e6;

  public static final int start = 0x7f1109e7;

  public static final int start_7_day_free_trial = 0x7f1109e8;

  public static final int start_btn_desc = 0x7f1109e9;

  public static final int start_now = 0x7f1109ea;

  public static final int start_your_create = 0x7f1109eb;

  public static final int start_your_free_trial = 0x7f1109ec;

  public static final int start_your_three_days_free_trial = 0x7f1109ed;

  public static final int status_bar_notification_info_overflow = 0x7f1109ee;

  /**
   * step_1 to step_5 fill 0x9ef to 0x9f3.
   */
  public static final int step_1 = 0x7f1109ef;

  public static final int step_2 = 0x7f1109f0;

  public static final int step_3 = 0x7f1109f1;

  public static final int step_4 = 0x7f1109f2;

  public static final int step_5 = 0x7f1109f3;

  public static final int sticker_has_been_saved_to_local = 0x7f1109f4;

  public static final int still_save = 0x7f1109f5;

  public static final int strikethrough = 0x7f1109f6;

  public static final int stroke = 0x7f1109f7;

  public static final int stroke_1 = 0x7f1109f8;

  public static final int stroke_width = 0x7f1109f9;

  public static final int subscribe_content = 0x7f1109fa;

  public static final int subscribe_terms = 0x7f1109fb;

  public static final int subscription_after = 0x7f1109fc;

  public static final int subscription_vip_after = 0x7f1109fd;

  public static final int subscription_vip_after1 = 0x7f1109fe;

  public static final int successful_collection = 0x7f1109ff;

  public static final int successfully_deleted = 0x7f110a00;

  public static final int suggestions = 0x7f110a01;

  public static final int support_saving_electronic_photos = 0x7f110a02;

  public static final int support_typography = 0x7f110a03;

  public static final int sure_logout = 0x7f110a04;

  public static final int tap_an_object_to_remove = 0x7f110a05;

  public static final int template = 0x7f110a06;

  public static final int terms_of_service = 0x7f110a07;

  public static final int terms_of_use = 0x7f110a08;

  public static final int test_use = 0x7f110a09;

  public static final int text_editing_effects = 0x7f110a0a;

  public static final int text_editor = 0x7f110a0b;

  public static final int text_editor_1 = 0x7f110a0c;

  public static final int text_editor_feedback_content = 0x7f110a0d;

  public static final int text_frame_closed = 0x7f110a0e;

  public static final int thank_use_magicut = 0x7f110a0f;

  public static final int thank_you_choosing_app = 0x7f110a10;

  public static final int thank_you_use = 0x7f110a11;

  public static final int the_number_of_photos_reaches_the_upper_limit = 0x7f110a12;

  public static final int the_picture_is_corrupted = 0x7f110a13;

  public static final int then = 0x7f110a14;

  public static final int this_event_is_no_longer_reminded = 0x7f110a15;

  public static final int three_days_free = 0x7f110a16;

  public static final int three_dimensions = 0x7f110a17;

  public static final int tinge_mix = 0x7f110a18;

  public static final int tips = 0x7f110a19;

  public static final int title_vip_renewal_fee = 0x7f110a1a;

  public static final int tolerance = 0x7f110a1b;

  public static final int tonal_fusion = 0x7f110a1c;

  public static final int tools = 0x7f110a1d;

  public static final int total_cost = 0x7f110a1e;

  public static final int tourist_visa = 0x7f110a1f;

  public static final int transition = 0x7f110a20;

  public static final int transparency = 0x7f110a21;

  public static final int trial_ends_after = 0x7f110a22;

  public static final int trial_ends_vip_after = 0x7f110a23;

  public static final int try_1 = 0x7f110a24;

  public static final int try_quick_art = 0x7f110a25;

  public static final int try_the_premium_version = 0x7f110a26;

  public static final int tsundere = 0x7f110a27;

  public static final int typographic_print = 0x7f110a28;

  /**
   * Eight ucrop_ entries fill 0xa29 to 0xa30.
   */
  public static final int ucrop_crop = 0x7f110a29;

  public static final int ucrop_error_input_data_is_absent = 0x7f110a2a;

  public static final int ucrop_label_edit_photo = 0x7f110a2b;

  public static final int ucrop_label_original = 0x7f110a2c;

  public static final int ucrop_menu_crop = 0x7f110a2d;

  public static final int ucrop_mutate_exception_hint = 0x7f110a2e;

  public static final int ucrop_rotate = 0x7f110a2f;

  public static final int ucrop_scale = 0x7f110a30;

  public static final int underline = 0x7f110a31;

  public static final int unlimited_access = 0x7f110a32;

  public static final int unlock_all_features_1 = 0x7f110a33;

  public static final int unlock_all_features_for_free = 0x7f110a34;

  public static final int unlock_all_function = 0x7f110a35;

  public static final int unlock_for_free = 0x7f110a36;

  public static final int unlock_material_count_used_up = 0x7f110a37;

  public static final int unlock_the_function_after_opening_vip = 0x7f110a38;

  public static final int unlock_tips = 0x7f110a39;

  public static final int unlock_tips_content = 0x7f110a3a;

  public static final int unlock_tips_vip = 0x7f110a3b;

  public static final int unlock_vip_material = 0x7f110a3c;

  public static final int unlocked_success = 0x7f110a3d;

  /**
   * Seventeen update_lib_ entries fill 0xa3e to 0xa4e.
   */
  public static final int update_lib_background_download = 0x7f110a3e;

  public static final int update_lib_cancel = 0x7f110a3f;

  public static final int update_lib_default_toast = 0x7f110a40;

  public static final int update_lib_dialog_title = 0x7f110a41;

  public static final int update_lib_download_cancel = 0x7f110a42;

  public static final int update_lib_download_failed = 0x7f110a43;

  public static final int update_lib_download_finish = 0x7f110a44;

  public static final int update_lib_download_in_background = 0x7f110a45;

  public static final int update_lib_file_download = 0x7f110a46;

  public static final int update_lib_file_download_format = 0x7f110a47;

  public static final int update_lib_file_download_text = 0x7f110a48;

  public static final int update_lib_file_downloading = 0x7f110a49;

  public static final int update_lib_network_not_available = 0x7f110a4a;

  public static final int update_lib_stop_download = 0x7f110a4b;

  public static final int update_lib_update = 0x7f110a4c;

  public static final int update_lib_update_content = 0x7f110a4d;

  public static final int update_lib_version_code = 0x7f110a4e;

  public static final int upgrade_to_magicut_pro = 0x7f110a4f;

  public static final int upgrade_to_professional_edition = 0x7f110a50;

  /**
   * Five url_ entries fill 0xa51 to 0xa55; like every entry here, each holds only an ID, and the
   * text it names is not in this class.
   */
  public static final int url_pixabay = 0x7f110a51;

  public static final int url_play_store_subscription = 0x7f110a52;

  public static final int url_play_store_subscription_deeplink = 0x7f110a53;

  public static final int url_privacy_policy = 0x7f110a54;

  public static final int url_terms_of_service = 0x7f110a55;

  public static final int use_vip_benefits = 0x7f110a56;

  public static final int used_a_vip_material = 0x7f110a57;

  public static final int used_a_vip_material_2 = 0x7f110a58;

  public static final int user_agreement = 0x7f110a59;

  public static final int user_id = 0x7f110a5a;

  public static final int user_privacy_agreement = 0x7f110a5b;

  public static final int validity = 0x7f110a5c;

  public static final int verify_member_activation_code = 0x7f110a5d;

  public static final int version = 0x7f110a5e;

  public static final int version_update_log = 0x7f110a5f;

  /**
   * video_2 to video_9 fill 0xa60 to 0xa67; no video_1 exists, and video_tutorial follows at
   * 0xa68.
   */
  public static final int video_2 = 0x7f110a60;

  public static final int video_3 = 0x7f110a61;

  public static final int video_4 = 0x7f110a62;

  public static final int video_5 = 0x7f110a63;

  public static final int video_6 = 0x7f110a64;

  public static final int video_7 = 0x7f110a65;

  public static final int video_8 = 0x7f110a66;

  public static final int video_9 = 0x7f110a67;

  public static final int video_tutorial = 0x7f110a68;

  public static final int view_all = 0x7f110a69;

  /**
   * vip at 0xa6a is followed by the vip_ names, which stay together through 0xa8b.
   */
  public static final int vip = 0x7f110a6a;

  public static final int vip_btn_start_one_month_desc = 0x7f110a6b;

  public static final int vip_content_1 = 0x7f110a6c;

  public static final int vip_content_2 = 0x7f110a6d;

  public static final int vip_content_3 = 0x7f110a6e;

  public static final int vip_desc = 0x7f110a6f;

  public static final int vip_for_free = 0x7f110a70;

  public static final int vip_free_tips_1 = 0x7f110a71;

  public static final int vip_free_try_1 = 0x7f110a72;

  public static final int vip_free_try_img_1 = 0x7f110a73;

  public static final int vip_info_2 = 0x7f110a74;

  public static final int vip_info_3 = 0x7f110a75;

  /**
   * Eleven vip_lib_ entries fill 0xa76 to 0xa80.
   */
  public static final int vip_lib_access_to_all_functions = 0x7f110a76;

  public static final int vip_lib_app_name_quick_art = 0x7f110a77;

  public static final int vip_lib_bad = 0x7f110a78;

  public static final int vip_lib_load_ad_fail = 0x7f110a79;

  public static final int vip_lib_loading = 0x7f110a7a;

  public static final int vip_lib_lock_fail = 0x7f110a7b;

  public static final int vip_lib_pro = 0x7f110a7c;

  public static final int vip_lib_retry = 0x7f110a7d;

  public static final int vip_lib_unlock_for_free = 0x7f110a7e;

  public static final int vip_lib_watch = 0x7f110a7f;

  public static final int vip_lib_watch_one_ad_save_image = 0x7f110a80;

  public static final int vip_material = 0x7f110a81;

  public static final int vip_material_free_unlock = 0x7f110a82;

  public static final int vip_number = 0x7f110a83;

  public static final int vip_permission_save_image = 0x7f110a84;

  public static final int vip_problem = 0x7f110a85;

  public static final int vip_reminder_desc = 0x7f110a86;

  public static final int vip_renewal_fee = 0x7f110a87;

  public static final int vip_renewal_fee_content = 0x7f110a88;

  public static final int vip_renewal_fee_title = 0x7f110a89;

  public static final int vip_text = 0x7f110a8a;

  public static final int vip_title = 0x7f110a8b;

  public static final int visit_site = 0x7f110a8c;

  public static final int waiver = 0x7f110a8d;

  /**
   * watch at 0xa8e is followed by nine watch_ names and then watching_three_video_is_successful at
   * 0xa97.
   */
  public static final int watch = 0x7f110a8e;

  public static final int watch_ad_and_unlock = 0x7f110a8f;

  public static final int watch_ad_save_image = 0x7f110a90;

  public static final int watch_ad_unlock = 0x7f110a91;

  public static final int watch_ad_unlock_permissions = 0x7f110a92;

  public static final int watch_one_ad_save_image = 0x7f110a93;

  public static final int watch_short_video = 0x7f110a94;

  public static final int watch_the_video_to_unlock_the_search_once = 0x7f110a95;

  public static final int watch_video_to_send_vip_members = 0x7f110a96;

  public static final int watching_three_video_is_successful = 0x7f110a97;

  public static final int watermark_export = 0x7f110a98;

  public static final int web_search = 0x7f110a99;

  public static final int wechat_pay = 0x7f110a9a;

  public static final int week = 0x7f110a9b;

  public static final int weibo = 0x7f110a9c;

  public static final int weixin = 0x7f110a9d;

  public static final int weixin_recommed_tips = 0x7f110a9e;

  public static final int what_news = 0x7f110a9f;

  public static final int when_saving_add_watermark_to_image = 0x7f110aa0;

  public static final int white = 0x7f110aa1;

  public static final int why_don_t_you_try = 0x7f110aa2;

  public static final int width = 0x7f110aa3;

  /**
   * works at 0xaa4 comes before seventeen works_ digit names at 0xaa5 to 0xab5, sorted as text.
   */
  public static final int works = 0x7f110aa4;

  public static final int works_1 = 0x7f110aa5;

  public static final int works_10 = 0x7f110aa6;

  public static final int works_11 = 0x7f110aa7;

  public static final int works_12 = 0x7f110aa8;

  public static final int works_13 = 0x7f110aa9;

  public static final int works_14 = 0x7f110aaa;

  public static final int works_15 = 0x7f110aab;

  public static final int works_16 = 0x7f110aac;

  public static final int works_17 = 0x7f110aad;

  /**
   * works_2 at 0xaae is nine past works_1 at 0xaa5 because works_10 to works_17 come between.
   */
  public static final int works_2 = 0x7f110aae;

  public static final int works_3 = 0x7f110aaf;

  public static final int works_4 = 0x7f110ab0;

  public static final int works_5 = 0x7f110ab1;

  public static final int works_6 = 0x7f110ab2;

  public static final int works_7 = 0x7f110ab3;

  public static final int works_8 = 0x7f110ab4;

  public static final int works_9 = 0x7f110ab5;

  public static final int works_material = 0x7f110ab6;

  public static final int works_non_material = 0x7f110ab7;

  public static final int works_tips = 0x7f110ab8;

  public static final int works_tips_1 = 0x7f110ab9;

  public static final int works_tips_2 = 0x7f110aba;

  public static final int works_vip = 0x7f110abb;

  public static final int works_vip_1 = 0x7f110abc;

  public static final int works_vip_2 = 0x7f110abd;

  public static final int works_vip_cn = 0x7f110abe;

  /**
   * x_axis at 0xabf and y_axis at 0xac0 are separate from e_axis_x and e_axis_y at 0x378 and
   * 0x379.
   */
  public static final int x_axis = 0x7f110abf;

  public static final int y_axis = 0x7f110ac0;

  public static final int year = 0x7f110ac1;

  public static final int you_already_have_eternal_privileges = 0x7f110ac2;

  public static final int you_are_a_forever_member = 0x7f110ac3;

  public static final int you_are_a_privileged_member = 0x7f110ac4;

  public static final int you_are_already_a_vip_member = 0x7f110ac5;

  public static final int you_can_remove_ads_and_enjoy_all_function = 0x7f110ac6;

  public static final int you_can_unsubscribe_at_any_time = 0x7f110ac7;

  public static final int you_have_coupon = 0x7f110ac8;

  public static final int you_have_finish_punching_in = 0x7f110ac9;

  public static final int you_have_not_checked_in_today = 0x7f110aca;

  public static final int you_have_received_time = 0x7f110acb;

  public static final int you_have_x_times_vip = 0x7f110acc;

  public static final int you_version_too_low = 0x7f110acd;

  public static final int your_create = 0x7f110ace;

  public static final int your_subscription = 0x7f110acf;

  /**
   * Comes before z100 because 'y' ranks below 'z'.
   */
  public static final int yuan = 0x7f110ad0;

  /**
   * Starts the z-run at 0xad1 (2769): 94 constants through 0xb2e, though the names span z100 to
   * z199. For z100 to z111 the offset is 0xad1 + (n - 100), so z111 = 0xadc.
   */
  public static final int z100 = 0x7f110ad1;

  public static final int z101 = 0x7f110ad2;

  public static final int z102 = 0x7f110ad3;

  public static final int z103 = 0x7f110ad4;

  public static final int z104 = 0x7f110ad5;

  public static final int z105 = 0x7f110ad6;

  public static final int z106 = 0x7f110ad7;

  public static final int z107 = 0x7f110ad8;

  public static final int z108 = 0x7f110ad9;

  public static final int z109 = 0x7f110ada;

  public static final int z110 = 0x7f110adb;

  public static final int z111 = 0x7f110adc;

  /**
   * z113 at 0xadd follows z111; z112 is absent. The rule here is 0xadd + (n - 113), reaching z130
   * at 0xaee.
   */
  public static final int z113 = 0x7f110add;

  public static final int z114 = 0x7f110ade;

  public static final int z115 = 0x7f110adf;

  public static final int z116 = 0x7f110ae0;

  public static final int z117 = 0x7f110ae1;

  public static final int z118 = 0x7f110ae2;

  public static final int z119 = 0x7f110ae3;

  public static final int z120 = 0x7f110ae4;

  public static final int z121 = 0x7f110ae5;

  public static final int z122 = 0x7f110ae6;

  public static final int z123 = 0x7f110ae7;

  public static final int z124 = 0x7f110ae8;

  public static final int z125 = 0x7f110ae9;

  public static final int z126 = 0x7f110aea;

  public static final int z127 = 0x7f110aeb;

  public static final int z128 = 0x7f110aec;

  public static final int z129 = 0x7f110aed;

  public static final int z130 = 0x7f110aee;

  /**
   * z133 stands alone at 0xaef; z131, z132 and z134 are absent.
   */
  public static final int z133 = 0x7f110aef;

  /**
   * z135 at 0xaf0 starts a segment with offset 0xaf0 + (n - 135), ending with z178 at 0xaf0 + 43 =
   * 0xb1b.
   */
  public static final int z135 = 0x7f110af0;

  public static final int z136 = 0x7f110af1;

  public static final int z137 = 0x7f110af2;

  public static final int z138 = 0x7f110af3;

  public static final int z139 = 0x7f110af4;

  public static final int z140 = 0x7f110af5;

  public static final int z141 = 0x7f110af6;

  public static final int z142 = 0x7f110af7;

  public static final int z143 = 0x7f110af8;

  public static final int z144 = 0x7f110af9;

  public static final int z145 = 0x7f110afa;

  public static final int z146 = 0x7f110afb;

  public static final int z147 = 0x7f110afc;

  public static final int z148 = 0x7f110afd;

  public static final int z149 = 0x7f110afe;

  public static final int z150 = 0x7f110aff;

  public static final int z151 = 0x7f110b00;

  public static final int z152 = 0x7f110b01;

  public static final int z153 = 0x7f110b02;

  public static final int z154 = 0x7f110b03;

  public static final int z155 = 0x7f110b04;

  public static final int z156 = 0x7f110b05;

  public static final int z157 = 0x7f110b06;

  public static final int z158 = 0x7f110b07;

  public static final int z159 = 0x7f110b08;

  public static final int z160 = 0x7f110b09;

  public static final int z161 = 0x7f110b0a;

  public static final int z162 = 0x7f110b0b;

  public static final int z163 = 0x7f110b0c;

  public static final int z164 = 0x7f110b0d;

  public static final int z165 = 0x7f110b0e;

  public static final int z166 = 0x7f110b0f;

  public static final int z167 = 0x7f110b10;

  public static final int z168 = 0x7f110b11;

  public static final int z169 = 0x7f110b12;

  public static final int z170 = 0x7f110b13;

  public static final int z171 = 0x7f110b14;

  public static final int z172 = 0x7f110b15;

  public static final int z173 = 0x7f110b16;

  public static final int z174 = 0x7f110b17;

  public static final int z175 = 0x7f110b18;

  public static final int z176 = 0x7f110b19;

  public static final int z177 = 0x7f110b1a;

  public static final int z178 = 0x7f110b1b;

  /**
   * z180 at 0xb1c follows z178; z179 is absent. The rule here is 0xb1c + (n - 180), through z185
   * at 0xb21.
   */
  public static final int z180 = 0x7f110b1c;

  public static final int z181 = 0x7f110b1d;

  public static final int z182 = 0x7f110b1e;

  public static final int z183 = 0x7f110b1f;

  public static final int z184 = 0x7f110b20;

  public static final int z185 = 0x7f110b21;

  /**
   * z187 at 0xb22 follows z185; z186 is absent. The last z segment uses 0xb22 + (n - 187).
   */
  public static final int z187 = 0x7f110b22;

  public static final int z188 = 0x7f110b23;

  public static final int z189 = 0x7f110b24;

  public static final int z190 = 0x7f110b25;

  public static final int z191 = 0x7f110b26;

  public static final int z192 = 0x7f110b27;

  public static final int z193 = 0x7f110b28;

  public static final int z194 = 0x7f110b29;

  public static final int z195 = 0x7f110b2a;

  public static final int z196 = 0x7f110b2b;

  public static final int z197 = 0x7f110b2c;

  public static final int z198 = 0x7f110b2d;

  /**
   * z199 at 0xb2e closes the z-run: 0xb22 + 12 = 0xb2e.
   */
  public static final int z199 = 0x7f110b2e;

  /**
   * Highest value in the table: offset 0xb2f, decimal 2863, so the full ID is 2131820544 + 2863 =
   * 2131823407. It comes after z199 because 'h' ranks above '1'. An int from this class always
   * lies between 0x7f110000 and 0x7f110b2f.
   */
  public static final int zhifubao = 0x7f110b2f;

  /**
   * Blocks instantiation. Together with the final modifier, this leaves static access as the only
   * way to use the class, which fits because it has no instance state.
   */
  private R$string() {}
}
