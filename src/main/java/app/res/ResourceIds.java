/*
 * Declares integer identifiers as public static int fields, grouped into nested classes by the
 * kind their names give, with no methods, so the only code that runs here is field initialisation
 * when a nested class is first used. Callers read the fields directly. None of them is final, so
 * none is a constant expression: values are read at run time and cannot be used as switch case
 * labels. Within each class the values rise in declaration order, with gaps, and the ranges of the
 * classes never overlap. StyleableIds repeats AttrIds values in three arrays and adds int indices
 * whose ranges match those arrays' lengths.
 */
package app.res;

/**
 * Resource identifier constants.
 */
public final class ResourceIds {

    /** The array resource class. */
    public static final class ArrayIds {
        /**
         * The only entry in ArrayIds and the smallest value in the document. At 2130903040 it sits
         * below attrA's 2130968919, just as each later class's values sit wholly above those of
         * the class before it.
         */
        public static int arrayA = 2130903040;
    }

    /** The attribute resource class. */
    public static final class AttrIds {
        /**
         * attrA through attrP are sixteen consecutive values, 2130968919 to 2130968934.
         * attrsGroupP in StyleableIds repeats exactly this run in the same order, as literal
         * numbers, so changing any of these fields needs the same change made by hand in that
         * array.
         */
        public static int attrA = 2130968919;
        public static int attrB = 2130968920;
        public static int attrC = 2130968921;
        public static int attrD = 2130968922;
        public static int attrE = 2130968923;
        public static int attrF = 2130968924;
        public static int attrG = 2130968925;
        public static int attrH = 2130968926;
        public static int attrI = 2130968927;
        public static int attrJ = 2130968928;
        public static int attrK = 2130968929;
        public static int attrL = 2130968930;
        public static int attrM = 2130968931;
        public static int attrN = 2130968932;
        public static int attrO = 2130968933;
        public static int attrP = 2130968934;
        /**
         * attrQ through attrV, 2130969046 to 2130969051, are the first six entries of attrsGroupH,
         * in order. Nothing ties the fields and the array together except equal numbers.
         */
        public static int attrQ = 2130969046;
        public static int attrR = 2130969047;
        public static int attrS = 2130969048;
        public static int attrT = 2130969049;
        public static int attrU = 2130969050;
        public static int attrV = 2130969051;
        /**
         * attrW through attrUpperB, 2130969360 to 2130969365, make up the whole of attrsGroupA, in
         * the same order.
         */
        public static int attrW = 2130969360;
        public static int attrX = 2130969361;
        public static int attrY = 2130969362;
        public static int attrZ = 2130969363;
        public static int attrUpperA = 2130969364;
        public static int attrUpperB = 2130969365;
        /**
         * Joins the attrQ to attrV run as the seventh and last element of attrsGroupH, though it
         * is far from that run numerically: 2130969629 - 2130969051 = 578.
         */
        public static int attrUpperC = 2130969629;
    }

    /** The color resource class. */
    public static final class ColorIds {
        /**
         * Each ColorIds value lies strictly between the largest attribute id (2130969629) and the
         * smallest dimension id (2131165332), so a color value never equals an id from another
         * class here.
         */
        public static int colorA = 2131099824;
        public static int colorB = 2131099825;
        public static int colorC = 2131099826;
        public static int colorD = 2131099827;
        public static int colorE = 2131099828;
        public static int colorF = 2131099829;
        public static int colorG = 2131099830;
        public static int colorH = 2131099831;
        public static int colorI = 2131099832;
        public static int colorJ = 2131099833;
        public static int colorK = 2131099834;
        public static int colorL = 2131099835;
        public static int colorM = 2131099836;
        public static int colorN = 2131099837;
        public static int colorO = 2131099838;
        public static int colorP = 2131099839;
        public static int colorQ = 2131099840;
        public static int colorR = 2131099841;
        public static int colorS = 2131099842;
        public static int colorT = 2131099843;
        public static int colorU = 2131099844;
        /**
         * Color ids are not contiguous. colorU is 2131099844 and colorV is 2131099846, skipping
         * 2131099845, so a color id cannot be worked out by adding an offset to its neighbour.
         * colorX to colorY skips 2131099849 the same way.
         */
        public static int colorV = 2131099846;
        public static int colorW = 2131099847;
        public static int colorX = 2131099848;
        public static int colorY = 2131099850;
        public static int colorZ = 2131099851;
        public static int colorUpperA = 2131099852;
        public static int colorUpperB = 2131099853;
        public static int colorUpperC = 2131099854;
        public static int colorUpperD = 2131099855;
        public static int colorUpperE = 2131099856;
        public static int colorUpperF = 2131099857;
        public static int colorUpperG = 2131099858;
        /**
         * A jump of 135 from colorUpperG (2131099858 to 2131099993). colorUpperH and colorUpperI
         * are the only two values above that jump.
         */
        public static int colorUpperH = 2131099993;
        public static int colorUpperI = 2131099994;
    }

    /** The dimension resource class. */
    public static final class DimenIds {
        /**
         * dimenA through dimenUpperF run without a gap from 2131165332 to 2131165363, thirty-two
         * values. The field at position i, counting from 0, holds 2131165332 + i; for example
         * dimenK, at position 10, is 2131165342.
         */
        public static int dimenA = 2131165332;
        public static int dimenB = 2131165333;
        public static int dimenC = 2131165334;
        public static int dimenD = 2131165335;
        public static int dimenE = 2131165336;
        public static int dimenF = 2131165337;
        public static int dimenG = 2131165338;
        public static int dimenH = 2131165339;
        public static int dimenI = 2131165340;
        public static int dimenJ = 2131165341;
        public static int dimenK = 2131165342;
        public static int dimenL = 2131165343;
        public static int dimenM = 2131165344;
        public static int dimenN = 2131165345;
        public static int dimenO = 2131165346;
        public static int dimenP = 2131165347;
        public static int dimenQ = 2131165348;
        public static int dimenR = 2131165349;
        public static int dimenS = 2131165350;
        public static int dimenT = 2131165351;
        public static int dimenU = 2131165352;
        public static int dimenV = 2131165353;
        public static int dimenW = 2131165354;
        public static int dimenX = 2131165355;
        public static int dimenY = 2131165356;
        public static int dimenZ = 2131165357;
        public static int dimenUpperA = 2131165358;
        public static int dimenUpperB = 2131165359;
        public static int dimenUpperC = 2131165360;
        public static int dimenUpperD = 2131165361;
        public static int dimenUpperE = 2131165362;
        public static int dimenUpperF = 2131165363;
        /**
         * Breaks the unbroken run above: it is 14 past dimenUpperF (2131165377 - 2131165363), so
         * it must be referenced by name and cannot be computed from its neighbours.
         */
        public static int dimenUpperG = 2131165377;
    }

    /** The drawable resource class. */
    public static final class DrawableIds {
        /**
         * drawableA is 2131230856 and drawableB is 2131230858. No field holds 2131230857, while
         * drawableB through drawableF are consecutive.
         */
        public static int drawableA = 2131230856;
        public static int drawableB = 2131230858;
        public static int drawableC = 2131230859;
        public static int drawableD = 2131230860;
        public static int drawableE = 2131230861;
        public static int drawableF = 2131230862;
    }

    /** The view id resource class. */
    public static final class ViewIds {
        /**
         * View ids form short consecutive runs separated by gaps. viewA and viewB are 2131296270
         * and 2131296271, then viewC jumps to 2131296370. Every value is distinct and rises in
         * declaration order through to viewUpperA1.
         */
        public static int viewA = 2131296270;
        public static int viewB = 2131296271;
        public static int viewC = 2131296370;
        public static int viewD = 2131296388;
        public static int viewE = 2131296389;
        public static int viewF = 2131296416;
        public static int viewG = 2131296417;
        /**
         * viewH through viewP, 2131296419 to 2131296427, are nine consecutive values; the one
         * value missing before them, 2131296418, lies between viewG and viewH.
         */
        public static int viewH = 2131296419;
        public static int viewI = 2131296420;
        public static int viewJ = 2131296421;
        public static int viewK = 2131296422;
        public static int viewL = 2131296423;
        public static int viewM = 2131296424;
        public static int viewN = 2131296425;
        public static int viewO = 2131296426;
        public static int viewP = 2131296427;
        public static int viewQ = 2131296469;
        public static int viewR = 2131296470;
        public static int viewS = 2131296471;
        public static int viewT = 2131296472;
        public static int viewU = 2131296473;
        public static int viewV = 2131296474;
        public static int viewW = 2131296475;
        public static int viewX = 2131296476;
        public static int viewY = 2131296493;
        public static int viewZ = 2131296494;
        public static int viewUpperA = 2131296502;
        public static int viewUpperB = 2131296503;
        public static int viewUpperC = 2131296504;
        public static int viewUpperD = 2131296505;
        public static int viewUpperE = 2131296506;
        public static int viewUpperF = 2131296531;
        public static int viewUpperG = 2131296540;
        public static int viewUpperH = 2131296541;
        public static int viewUpperI = 2131296542;
        public static int viewUpperJ = 2131296543;
        public static int viewUpperK = 2131296544;
        public static int viewUpperL = 2131296551;
        public static int viewUpperM = 2131296552;
        public static int viewUpperN = 2131296553;
        public static int viewUpperO = 2131296554;
        public static int viewUpperP = 2131296555;
        public static int viewUpperQ = 2131296556;
        public static int viewUpperR = 2131296575;
        public static int viewUpperS = 2131296576;
        public static int viewUpperT = 2131296577;
        public static int viewUpperU = 2131296578;
        public static int viewUpperV = 2131296579;
        public static int viewUpperW = 2131296580;
        public static int viewUpperX = 2131296581;
        public static int viewUpperY = 2131296587;
        public static int viewUpperZ = 2131296588;
        public static int viewA0 = 2131296618;
        public static int viewB0 = 2131296619;
        /**
         * viewC0 through viewUpperL0, 2131296665 to 2131296700, is the longest unbroken run in
         * ViewIds: thirty-six consecutive values, so the i-th of them, counting from 0, is
         * 2131296665 + i.
         */
        public static int viewC0 = 2131296665;
        public static int viewD0 = 2131296666;
        public static int viewE0 = 2131296667;
        public static int viewF0 = 2131296668;
        public static int viewG0 = 2131296669;
        public static int viewH0 = 2131296670;
        public static int viewI0 = 2131296671;
        public static int viewJ0 = 2131296672;
        public static int viewK0 = 2131296673;
        public static int viewL0 = 2131296674;
        public static int viewM0 = 2131296675;
        public static int viewN0 = 2131296676;
        public static int viewO0 = 2131296677;
        public static int viewP0 = 2131296678;
        public static int viewQ0 = 2131296679;
        public static int viewR0 = 2131296680;
        public static int viewS0 = 2131296681;
        public static int viewT0 = 2131296682;
        public static int viewU0 = 2131296683;
        public static int viewV0 = 2131296684;
        public static int viewW0 = 2131296685;
        public static int viewX0 = 2131296686;
        public static int viewY0 = 2131296687;
        public static int viewZ0 = 2131296688;
        public static int viewUpperA0 = 2131296689;
        public static int viewUpperB0 = 2131296690;
        public static int viewUpperC0 = 2131296691;
        public static int viewUpperD0 = 2131296692;
        public static int viewUpperE0 = 2131296693;
        public static int viewUpperF0 = 2131296694;
        public static int viewUpperG0 = 2131296695;
        public static int viewUpperH0 = 2131296696;
        public static int viewUpperI0 = 2131296697;
        public static int viewUpperJ0 = 2131296698;
        public static int viewUpperK0 = 2131296699;
        public static int viewUpperL0 = 2131296700;
        public static int viewUpperM0 = 2131296720;
        public static int viewUpperN0 = 2131296734;
        public static int viewUpperO0 = 2131296735;
        public static int viewUpperP0 = 2131296758;
        public static int viewUpperQ0 = 2131296759;
        public static int viewUpperR0 = 2131296760;
        public static int viewUpperS0 = 2131296761;
        /**
         * viewUpperT0 is 2131296769 and viewUpperU0 is 2131296771; 2131296770 has no field here.
         */
        public static int viewUpperT0 = 2131296769;
        public static int viewUpperU0 = 2131296771;
        public static int viewUpperV0 = 2131296826;
        public static int viewUpperW0 = 2131296844;
        public static int viewUpperX0 = 2131296872;
        public static int viewUpperY0 = 2131296873;
        public static int viewUpperZ0 = 2131296875;
        public static int viewA1 = 2131296882;
        public static int viewB1 = 2131296883;
        public static int viewC1 = 2131296884;
        public static int viewD1 = 2131296885;
        public static int viewE1 = 2131296886;
        public static int viewF1 = 2131296887;
        public static int viewG1 = 2131296898;
        public static int viewH1 = 2131296899;
        public static int viewI1 = 2131296900;
        public static int viewJ1 = 2131296901;
        public static int viewK1 = 2131296902;
        public static int viewL1 = 2131296903;
        public static int viewM1 = 2131296904;
        public static int viewN1 = 2131296905;
        public static int viewO1 = 2131296906;
        public static int viewP1 = 2131296907;
        public static int viewQ1 = 2131296914;
        public static int viewR1 = 2131296915;
        public static int viewS1 = 2131296916;
        public static int viewT1 = 2131296917;
        public static int viewU1 = 2131296918;
        /**
         * viewV1 is 2131296920, two past viewU1's 2131296918, then viewV1 through viewZ1 run
         * without a gap to 2131296924.
         */
        public static int viewV1 = 2131296920;
        public static int viewW1 = 2131296921;
        public static int viewX1 = 2131296922;
        public static int viewY1 = 2131296923;
        public static int viewZ1 = 2131296924;
        /**
         * The largest view id, 2131296936. It lies well below the first layout id, 2131492918, so
         * the view and layout ranges never overlap.
         */
        public static int viewUpperA1 = 2131296936;
    }

    /** The layout resource class. */
    public static final class LayoutIds {
        /**
         * layoutA through layoutM are consecutive, 2131492918 to 2131492930. layoutN skips to
         * 2131492932, and layoutU and layoutV stand apart at 2131492948 and 2131493046.
         */
        public static int layoutA = 2131492918;
        public static int layoutB = 2131492919;
        public static int layoutC = 2131492920;
        public static int layoutD = 2131492921;
        public static int layoutE = 2131492922;
        public static int layoutF = 2131492923;
        public static int layoutG = 2131492924;
        public static int layoutH = 2131492925;
        public static int layoutI = 2131492926;
        public static int layoutJ = 2131492927;
        public static int layoutK = 2131492928;
        public static int layoutL = 2131492929;
        public static int layoutM = 2131492930;
        public static int layoutN = 2131492932;
        public static int layoutO = 2131492933;
        public static int layoutP = 2131492934;
        public static int layoutQ = 2131492935;
        public static int layoutR = 2131492936;
        public static int layoutS = 2131492937;
        public static int layoutT = 2131492938;
        public static int layoutU = 2131492948;
        public static int layoutV = 2131493046;
    }

    /** The mipmap resource class. */
    public static final class MipmapIds {
        /**
         * mipmapA through mipmapH run from 2131623938 to 2131623945. mipmapI then jumps to
         * 2131623949, and mipmapN skips 2131623954 to land on 2131623955.
         */
        public static int mipmapA = 2131623938;
        public static int mipmapB = 2131623939;
        public static int mipmapC = 2131623940;
        public static int mipmapD = 2131623941;
        public static int mipmapE = 2131623942;
        public static int mipmapF = 2131623943;
        public static int mipmapG = 2131623944;
        public static int mipmapH = 2131623945;
        public static int mipmapI = 2131623949;
        public static int mipmapJ = 2131623950;
        public static int mipmapK = 2131623951;
        public static int mipmapL = 2131623952;
        public static int mipmapM = 2131623953;
        public static int mipmapN = 2131623955;
        public static int mipmapO = 2131623956;
        public static int mipmapP = 2131623957;
        public static int mipmapQ = 2131623958;
        public static int mipmapR = 2131623959;
        public static int mipmapS = 2131623960;
        public static int mipmapT = 2131623961;
        public static int mipmapU = 2131623962;
        public static int mipmapV = 2131623963;
    }

    /** The string resource class. */
    public static final class StringIds {
        /**
         * stringA through stringV are twenty-two consecutive values, 2131820988 to 2131821009. The
         * next field, stringW, skips 2131821010.
         */
        public static int stringA = 2131820988;
        public static int stringB = 2131820989;
        public static int stringC = 2131820990;
        public static int stringD = 2131820991;
        public static int stringE = 2131820992;
        public static int stringF = 2131820993;
        public static int stringG = 2131820994;
        public static int stringH = 2131820995;
        public static int stringI = 2131820996;
        public static int stringJ = 2131820997;
        public static int stringK = 2131820998;
        public static int stringL = 2131820999;
        public static int stringM = 2131821000;
        public static int stringN = 2131821001;
        public static int stringO = 2131821002;
        public static int stringP = 2131821003;
        public static int stringQ = 2131821004;
        public static int stringR = 2131821005;
        public static int stringS = 2131821006;
        public static int stringT = 2131821007;
        public static int stringU = 2131821008;
        public static int stringV = 2131821009;
        /**
         * Starts the longest run in StringIds: stringW through stringO1 cover 2131821011 to
         * 2131821107, ninety-seven consecutive values. For example stringUpperA, the fifth of
         * them, is 2131821011 + 4 = 2131821015.
         */
        public static int stringW = 2131821011;
        public static int stringX = 2131821012;
        public static int stringY = 2131821013;
        public static int stringZ = 2131821014;
        public static int stringUpperA = 2131821015;
        public static int stringUpperB = 2131821016;
        public static int stringUpperC = 2131821017;
        public static int stringUpperD = 2131821018;
        public static int stringUpperE = 2131821019;
        public static int stringUpperF = 2131821020;
        public static int stringUpperG = 2131821021;
        public static int stringUpperH = 2131821022;
        public static int stringUpperI = 2131821023;
        public static int stringUpperJ = 2131821024;
        public static int stringUpperK = 2131821025;
        public static int stringUpperL = 2131821026;
        public static int stringUpperM = 2131821027;
        public static int stringUpperN = 2131821028;
        public static int stringUpperO = 2131821029;
        public static int stringUpperP = 2131821030;
        public static int stringUpperQ = 2131821031;
        public static int stringUpperR = 2131821032;
        public static int stringUpperS = 2131821033;
        public static int stringUpperT = 2131821034;
        public static int stringUpperU = 2131821035;
        public static int stringUpperV = 2131821036;
        public static int stringUpperW = 2131821037;
        public static int stringUpperX = 2131821038;
        public static int stringUpperY = 2131821039;
        public static int stringUpperZ = 2131821040;
        public static int stringA0 = 2131821041;
        public static int stringB0 = 2131821042;
        public static int stringC0 = 2131821043;
        public static int stringD0 = 2131821044;
        public static int stringE0 = 2131821045;
        public static int stringF0 = 2131821046;
        public static int stringG0 = 2131821047;
        public static int stringH0 = 2131821048;
        public static int stringI0 = 2131821049;
        public static int stringJ0 = 2131821050;
        public static int stringK0 = 2131821051;
        public static int stringL0 = 2131821052;
        public static int stringM0 = 2131821053;
        public static int stringN0 = 2131821054;
        public static int stringO0 = 2131821055;
        public static int stringP0 = 2131821056;
        public static int stringQ0 = 2131821057;
        public static int stringR0 = 2131821058;
        public static int stringS0 = 2131821059;
        public static int stringT0 = 2131821060;
        public static int stringU0 = 2131821061;
        public static int stringV0 = 2131821062;
        public static int stringW0 = 2131821063;
        public static int stringX0 = 2131821064;
        public static int stringY0 = 2131821065;
        public static int stringZ0 = 2131821066;
        public static int stringUpperA0 = 2131821067;
        public static int stringUpperB0 = 2131821068;
        public static int stringUpperC0 = 2131821069;
        public static int stringUpperD0 = 2131821070;
        public static int stringUpperE0 = 2131821071;
        public static int stringUpperF0 = 2131821072;
        public static int stringUpperG0 = 2131821073;
        public static int stringUpperH0 = 2131821074;
        public static int stringUpperI0 = 2131821075;
        public static int stringUpperJ0 = 2131821076;
        public static int stringUpperK0 = 2131821077;
        public static int stringUpperL0 = 2131821078;
        public static int stringUpperM0 = 2131821079;
        public static int stringUpperN0 = 2131821080;
        public static int stringUpperO0 = 2131821081;
        public static int stringUpperP0 = 2131821082;
        public static int stringUpperQ0 = 2131821083;
        public static int stringUpperR0 = 2131821084;
        public static int stringUpperS0 = 2131821085;
        public static int stringUpperT0 = 2131821086;
        public static int stringUpperU0 = 2131821087;
        public static int stringUpperV0 = 2131821088;
        public static int stringUpperW0 = 2131821089;
        public static int stringUpperX0 = 2131821090;
        public static int stringUpperY0 = 2131821091;
        public static int stringUpperZ0 = 2131821092;
        public static int stringA1 = 2131821093;
        public static int stringB1 = 2131821094;
        public static int stringC1 = 2131821095;
        public static int stringD1 = 2131821096;
        public static int stringE1 = 2131821097;
        public static int stringF1 = 2131821098;
        public static int stringG1 = 2131821099;
        public static int stringH1 = 2131821100;
        public static int stringI1 = 2131821101;
        public static int stringJ1 = 2131821102;
        public static int stringK1 = 2131821103;
        public static int stringL1 = 2131821104;
        public static int stringM1 = 2131821105;
        public static int stringN1 = 2131821106;
        public static int stringO1 = 2131821107;
        /**
         * 2131821111 is four past stringO1. stringP1 through stringS1 are consecutive, and then
         * stringT1 jumps another eleven, from 2131821114 to 2131821125.
         */
        public static int stringP1 = 2131821111;
        public static int stringQ1 = 2131821112;
        public static int stringR1 = 2131821113;
        public static int stringS1 = 2131821114;
        public static int stringT1 = 2131821125;
        public static int stringU1 = 2131821126;
        public static int stringV1 = 2131821127;
        public static int stringW1 = 2131821128;
        public static int stringX1 = 2131821129;
        /**
         * The largest string id, 2131821130. It closes the unbroken run that begins at stringT1.
         */
        public static int stringY1 = 2131821130;
    }

    /** The style resource class. */
    public static final class StyleIds {
        /**
         * styleA is 2131886313 and styleB is 2131886315, skipping 2131886314; styleB and styleC
         * are consecutive.
         */
        public static int styleA = 2131886313;
        public static int styleB = 2131886315;
        public static int styleC = 2131886316;
    }

    /** The styleable class: attribute groups and the indices into them. */
    public static final class StyleableIds {
        /**
         * These continue the index run that styleableQ (0) through styleableZ (9) begin, giving
         * indices 10 to 15. Sixteen indices fit only attrsGroupP, the one array with sixteen
         * elements; on attrsGroupA (length 6) any index from 6 up throws
         * ArrayIndexOutOfBoundsException.
         */
        public static int styleableUpperA = 10;
        public static int styleableUpperB = 11;
        public static int styleableUpperC = 12;
        public static int styleableUpperD = 13;
        public static int styleableUpperE = 14;
        public static int styleableUpperF = 15;
        /**
         * Has no initializer, so Java sets it to 0. It starts the index run 0 to 5 (styleableB
         * through styleableG), which matches the six slots of attrsGroupA exactly.
         */
        public static int styleableB;
        public static int styleableC = 1;
        public static int styleableD = 2;
        public static int styleableE = 3;
        public static int styleableF = 4;
        public static int styleableG = 5;
        /**
         * Also 0 by default. It starts the run 0 to 6 through styleableO, seven indices, the same
         * as the length of attrsGroupH; index 6 in that array holds attrUpperC's value.
         */
        public static int styleableI;
        public static int styleableJ = 1;
        public static int styleableK = 2;
        public static int styleableL = 3;
        public static int styleableM = 4;
        public static int styleableN = 5;
        public static int styleableO = 6;
        /**
         * 0 by default. It begins the sixteen-index run 0 to 15 that ends at styleableUpperF.
         */
        public static int styleableQ;
        public static int styleableR = 1;
        public static int styleableS = 2;
        public static int styleableT = 3;
        public static int styleableU = 4;
        public static int styleableV = 5;
        public static int styleableW = 6;
        public static int styleableX = 7;
        public static int styleableY = 8;
        /**
         * Index 9. The values from styleableQ up to here are consecutive, and styleableUpperA
         * carries on at 10.
         */
        public static int styleableZ = 9;
        /**
         * Holds attrW through attrUpperB in ascending order, written as literal numbers rather
         * than references to those fields, so a change in AttrIds is not reflected here. The array
         * itself is shared, so writing one of its elements changes what every reader sees.
         */
        public static int[] attrsGroupA = {2130969360, 2130969361, 2130969362, 2130969363, 2130969364, 2130969365};
        /**
         * Rising but not contiguous: index 5 is 2130969051 (attrV) and index 6 is 2130969629
         * (attrUpperC), so its elements cannot be derived from the first one plus an offset.
         */
        public static int[] attrsGroupH = {2130969046, 2130969047, 2130969048, 2130969049, 2130969050, 2130969051, 2130969629};
        /**
         * Sixteen consecutive values from attrA to attrP, so element i equals 2130968919 + i. For
         * example index 10, the value of styleableUpperA, gives 2130968929, which is attrK.
         */
        public static int[] attrsGroupP = {2130968919, 2130968920, 2130968921, 2130968922, 2130968923, 2130968924, 2130968925,
                2130968926, 2130968927, 2130968928, 2130968929, 2130968930, 2130968931, 2130968932, 2130968933,
                2130968934};
    }
}
