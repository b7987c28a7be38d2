/*
 * Holds the package's shared string constants and one regex, each string produced by
 * XorStringDecoder.decodeUtf8 from a byte array in another holder class. All fields are set once,
 * in declaration order, when the class first initializes, so the first touch of any member decodes
 * every string and loads each holder class it names. Because the values come from method calls,
 * none is a compile-time constant, and callers read them at run time.
 */
package mobi.lanlavex.st3bv5q.tzh.data;

import java.util.regex.Pattern;

/**
 * Final, so no class extends it; callers only read its static fields.
 */
public final class StringTable {

    /**
     * The decoder restarts its key for each array, so this text depends on ByteKeysBh.dataG alone.
     */
    public static final String kInvalidColorError = XorStringDecoder.decodeUtf8(ByteKeysBh.dataG);
    public static final String FORMAT_LOCATION = XorStringDecoder.decodeUtf8(ByteKeysBh.dataH);
    public static final String preKeyStrC = XorStringDecoder.decodeUtf8(EncodedBlockCc.partA);


    /**
     * Not final, unlike its neighbours: any class may reassign it, and every later reader in the
     * process sees the new value.
     */
    public static String imgSeedKey = XorStringDecoder.decodeUtf8(ByteKeysBc.dataA);


    public static final String ONE = XorStringDecoder.decodeUtf8(ByteKeysBc.dataB);
    public static final String BELL = XorStringDecoder.decodeUtf8(EncodedBlockCb.partA);


    /**
     * The next eight values come from one holder, EncodedBlockCy, so editing that class changes
     * all of them together.
     */
    public static final String kDataFilesFolder = XorStringDecoder.decodeUtf8(EncodedBlockCy.partA);
    public static final String kHomeFolder = XorStringDecoder.decodeUtf8(EncodedBlockCy.partC);
    public static final String kSkeyAdGroup = XorStringDecoder.decodeUtf8(EncodedBlockCy.partE);
    public static final String kSkeyCodeNo = XorStringDecoder.decodeUtf8(EncodedBlockCy.partF);
    public static final String kSkeyBookmark = XorStringDecoder.decodeUtf8(EncodedBlockCy.partG);
    public static final String kSkeyRefreshId = XorStringDecoder.decodeUtf8(EncodedBlockCy.partH);
    public static final String kSkeyAdGroupState = XorStringDecoder.decodeUtf8(EncodedBlockCy.partI);
    public static final String kSkeyAdGroupRow = XorStringDecoder.decodeUtf8(EncodedBlockCy.partJ);
    public static final String kKeyA = XorStringDecoder.decodeUtf8(ByteKeysAz.dataA);
    public static final String kKeyB = XorStringDecoder.decodeUtf8(SeedBytesU.seed);
    /**
     * This run, through preKeyStr4, reads EncodedBlockQ parts A to M one after another, one part
     * per field.
     */
    public static final String preKeyStrA = XorStringDecoder.decodeUtf8(EncodedBlockQ.partA);
    public static final String preKeyStrB = XorStringDecoder.decodeUtf8(EncodedBlockQ.partB);
    public static final String keyEnd = XorStringDecoder.decodeUtf8(EncodedBlockQ.partC);

    public static final String keyMidA = XorStringDecoder.decodeUtf8(EncodedBlockQ.partD);

    public static final String preKStrC = XorStringDecoder.decodeUtf8(EncodedBlockQ.partE);
    public static final String preKStrD = XorStringDecoder.decodeUtf8(EncodedBlockQ.partF);
    public static final String preKStrE = XorStringDecoder.decodeUtf8(EncodedBlockQ.partG);

    public static final String preKeyStrF = XorStringDecoder.decodeUtf8(EncodedBlockQ.partH);
    public static final String preKeyStr0 = XorStringDecoder.decodeUtf8(EncodedBlockQ.partI);

    public static final String preKeyStr1 = XorStringDecoder.decodeUtf8(EncodedBlockQ.partJ);

    public static final String preKeyStr2 = XorStringDecoder.decodeUtf8(EncodedBlockQ.partK);

    public static final String preKeyStr3 = XorStringDecoder.decodeUtf8(EncodedBlockQ.partL);

    public static final String preKeyStr4 = XorStringDecoder.decodeUtf8(EncodedBlockQ.partM);

    /**
     * kMagicKey is the key StringEncoder.encodeWithKey cycles through byte by byte, so it must be
     * non-empty for any non-empty input or the modulo divides by zero.
     */
    public static final String kImageKeyA = XorStringDecoder.decodeUtf8(ParamConstants.codeA);
    public static final String kImageKeyB = XorStringDecoder.decodeUtf8(ParamConstants.codeB);
    public static final String kMagicKey = XorStringDecoder.decodeUtf8(ParamConstants.codeC);

    /**
     * Matches a percent sign and any run of digits after it, capturing the digits; in "a%12b%" it
     * finds "%12" with group "12" and "%" with an empty group. A compiled Pattern is immutable and
     * can be shared across threads.
     */
    public static final Pattern PATTERN_PERCENT_D = Pattern.compile("%(\\d*)");

    /**
     * keyPadHeader, keyPadFooter and keyPadLine decode the three PathBytes arrays in that order.
     */
    public static final String keyPadHeader = XorStringDecoder.decodeUtf8(PathBytes.headerBytes);
    public static final String keyPadFooter = XorStringDecoder.decodeUtf8(PathBytes.footerBytes);
    public static final String keyPadLine = XorStringDecoder.decodeUtf8(PathBytes.lineBytes);

    public static final String kValueTemplate = XorStringDecoder.decodeUtf8(KeyBytes.dataA);


    /**
     * keyPrevA to keyRegister all read ByteKeysBj; keyPrevB and keyCategoryName come from equal
     * arrays and hold equal strings.
     */
    public static final String keyPrevA = XorStringDecoder.decodeUtf8(ByteKeysBj.dataA);
    public static final String keyPrevB = XorStringDecoder.decodeUtf8(ByteKeysBj.dataB);


    public static final String keyCategoryName = XorStringDecoder.decodeUtf8(ByteKeysBj.dataC);


    /**
     * Its two source bytes are keyPrevB's first two and the key aligns at index 0, so its decoded
     * bytes match keyPrevB's first two.
     */
    public static final String keyRegister = XorStringDecoder.decodeUtf8(ByteKeysBj.dataD);


    /**
     * keyHotIcon and keyCategoryText share EncodedBlockC; the next four share EncodedBlockN.
     */
    public static final String keyHotIcon = XorStringDecoder.decodeUtf8(EncodedBlockC.partA);

    public static final String keyCategoryText = XorStringDecoder.decodeUtf8(EncodedBlockC.partB);


    public static final String keyCountText = XorStringDecoder.decodeUtf8(EncodedBlockN.partA);


    public static final String keyRemoteIcon = XorStringDecoder.decodeUtf8(EncodedBlockN.partB);
    public static final String keyBaseIcon = XorStringDecoder.decodeUtf8(EncodedBlockN.partC);
    public static final String keySelRoot = XorStringDecoder.decodeUtf8(EncodedBlockN.partD);


    /**
     * These four strings share EncodedBlockCn parts A to D.
     */
    public static final String keyLoadingLabel = XorStringDecoder.decodeUtf8(EncodedBlockCn.partA);
    public static final String keyLoadingTip = XorStringDecoder.decodeUtf8(EncodedBlockCn.partB);
    public static final String keyCacheHint = XorStringDecoder.decodeUtf8(EncodedBlockCn.partC);
    public static final String keyTotalCore = XorStringDecoder.decodeUtf8(EncodedBlockCn.partD);


    public static final String kL = XorStringDecoder.decodeUtf8(SeedBytesV.seed);
    public static final String keyCountVal = XorStringDecoder.decodeUtf8(ByteKeysBs.dataA);

    /**
     * The three cancel strings come from EncodedBlockCz parts A to C.
     */
    public static final String keyCancelCat = XorStringDecoder.decodeUtf8(EncodedBlockCz.partA);
    public static final String keyCancelTpl = XorStringDecoder.decodeUtf8(EncodedBlockCz.partB);
    public static final String keyCancelLan = XorStringDecoder.decodeUtf8(EncodedBlockCz.partC);


    public static final String keySeedVal = XorStringDecoder.decodeUtf8(EncodedBlockBz.partA);
    public static final String keyCpuForm = XorStringDecoder.decodeUtf8(EncodedBlockBz.partB);


    /**
     * kLastTab and keyLastPos decode the two ByteKeysBe arrays in order.
     */
    public static final String kLastTab = XorStringDecoder.decodeUtf8(ByteKeysBe.dataA);
    public static final String keyLastPos = XorStringDecoder.decodeUtf8(ByteKeysBe.dataB);

    public static final String keySpace = XorStringDecoder.decodeUtf8(EncodedBlockM.partA);
    public static final String keyLike = XorStringDecoder.decodeUtf8(EncodedBlockM.partB);


    public static final String keyRateBtn = XorStringDecoder.decodeUtf8(ByteKeysBo.dataA);
    /**
     * prefKeyFirst, keyCountPrefix and prefKeySec decode KeyConstants keyOne, keyTwo and keyThree
     * in that order.
     */
    public static final String prefKeyFirst = XorStringDecoder.decodeUtf8(KeyConstants.keyOne);

    public static final String keyCountPrefix = XorStringDecoder.decodeUtf8(KeyConstants.keyTwo);
    public static final String prefKeySec = XorStringDecoder.decodeUtf8(KeyConstants.keyThree);


    /**
     * The next four fields take EncodedBlockCa parts A to D, then three take EncodedBlockCt parts
     * A to C.
     */
    public static final String preKey3rd = XorStringDecoder.decodeUtf8(EncodedBlockCa.partA);
    public static final String preKey4th = XorStringDecoder.decodeUtf8(EncodedBlockCa.partB);

    public static final String keyPrevJson = XorStringDecoder.decodeUtf8(EncodedBlockCa.partC);
    public static final String preDataKey = XorStringDecoder.decodeUtf8(EncodedBlockCa.partD);
    public static final String preTagKey = XorStringDecoder.decodeUtf8(EncodedBlockCt.partA);
    public static final String preListKey = XorStringDecoder.decodeUtf8(EncodedBlockCt.partB);
    public static final String preNewsKey = XorStringDecoder.decodeUtf8(EncodedBlockCt.partC);
    public static final String preKite = XorStringDecoder.decodeUtf8(EncodedBlockCj.partA);

    /**
     * keyLastTagIdx, keyLastPage and keyCateTitle share EncodedBlockCi parts A to C.
     */
    public static final String keyLastTagIdx = XorStringDecoder.decodeUtf8(EncodedBlockCi.partA);
    public static final String keyLastPage = XorStringDecoder.decodeUtf8(EncodedBlockCi.partB);

    public static final String keyCateTitle = XorStringDecoder.decodeUtf8(EncodedBlockCi.partC);


    /**
     * keyTitle through prefSzTwo take ByteKeysBf dataA to dataM, one per field; inserting a field
     * in the middle means keeping that pairing by hand.
     */
    public static final String keyTitle = XorStringDecoder.decodeUtf8(ByteKeysBf.dataA);
    public static final String keyDesc = XorStringDecoder.decodeUtf8(ByteKeysBf.dataB);
    public static final String keyPubDate = XorStringDecoder.decodeUtf8(ByteKeysBf.dataC);

    public static final String keyAuthor = XorStringDecoder.decodeUtf8(ByteKeysBf.dataD);
    public static final String keyCats = XorStringDecoder.decodeUtf8(ByteKeysBf.dataE);
    public static final String keyThumb = XorStringDecoder.decodeUtf8(ByteKeysBf.dataF);
    public static final String keyChannel = XorStringDecoder.decodeUtf8(ByteKeysBf.dataG);


    public static final String keyCover = XorStringDecoder.decodeUtf8(ByteKeysBf.dataH);

    public static final String preImgKey = XorStringDecoder.decodeUtf8(ByteKeysBf.dataI);


    /**
     * Its source array is far longer than the others in ByteKeysBf, so the ten-entry key wraps
     * around it many times.
     */
    public static final String preClipKey = XorStringDecoder.decodeUtf8(ByteKeysBf.dataJ);
    public static final String keyUrlLink = XorStringDecoder.decodeUtf8(ByteKeysBf.dataK);


    public static final String prefSzOne = XorStringDecoder.decodeUtf8(ByteKeysBf.dataL);


    public static final String prefSzTwo = XorStringDecoder.decodeUtf8(ByteKeysBf.dataM);


    /**
     * Messages of the exceptions DownloadTask.writeStream throws; the bytes are not held here.
     */
    public static final String sizeMismatchMessage = XorStringDecoder.decodeUtf8(new byte[0]);
    public static final String resumeRejectedMessage = XorStringDecoder.decodeUtf8(new byte[0]);
}
