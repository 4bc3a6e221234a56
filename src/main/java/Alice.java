/*
 * Defines one species of Body by loading and scaling a static sprite table, answering type and
 * name queries, supplying speech lines for each event in Japanese and English, and randomizing its
 * inherited tuning values. loadImages fills the shared images table. getImage then reads that
 * table using the current age state's ordinal, so the sprites must be loaded before anything is
 * drawn. Each msg method picks a line from a small table indexed by the inherited ageState, and in
 * some methods also by damageState or hungryState. Several of them switch tables on
 * isRudeMessage() or hasPants. tuneParameters scales the inherited limits and periods by random
 * factors.
 */
import java.awt.Image;
import java.io.IOException;
import java.io.Serializable;
import java.util.Random;

import javax.imageio.ImageIO;

/**
 * Serializable, but the sprite table is static, so it is never part of the serialized state. A
 * deserialized instance still needs loadImages to have run in the receiving process before
 * getImage returns anything.
 */
class Alice extends Body implements Serializable {
    static final long serialVersionUID = 1L;
    
	/**
	 * Returned by both getType and getHybridType, so a pairing with any partner type reports this
	 * same value.
	 */
	public static final int type = 2;
	/**
	 * Returned unchanged by getNameJ; nameE plays the same role for getNameE.
	 */
	public static final String nameJ = "ありす";
	public static final String nameE = "Alice";
	/**
	 * Indexed as [kind][direction][size slot], with 26 kinds, 2 facings and 3 size slots. Because
	 * it is static, every instance shares one table and a single loadImages call fills it for all
	 * of them. Slots that loadImages never writes, such as direction 1 of kind 1, stay null, and
	 * getImage returns null for them.
	 */
	private static Image[][][] images = new Image[26][2][3];
	
	/**
	 * Must run once before any Alice is drawn, or getImage returns null. If a resource is missing,
	 * getResource returns null and ImageIO.read throws IllegalArgumentException instead of
	 * IOException, which aborts the load part way through.
	 */
	public static void loadImages(final ClassLoader loader) throws IOException {
		// Every resource name below is this prefix plus a relative file name, looked up through
		// the given loader, so the whole set moves with this one value.
		final String path = "images/alice/";
        // Left-facing sprites go into direction 0 first, because the direction 1 entries below are
        // built from these already-read images rather than read from disk.
        images[0][0][adultIndex] = ImageIO.read(loader.getResource(path + "left/body.png"));
        images[5][0][adultIndex] = ImageIO.read(loader.getResource(path + "left/lick.png"));
        images[4][0][adultIndex] = ImageIO.read(loader.getResource(path + "left/braid.png"));
        images[3][0][adultIndex] = ImageIO.read(loader.getResource(path + "left/hairband.png"));
        images[19][0][adultIndex] = ImageIO.read(loader.getResource(path + "left/damage.png"));
        images[21][0][adultIndex] = ImageIO.read(loader.getResource(path + "left/pants.png"));
        images[22][0][adultIndex] = ImageIO.read(loader.getResource(path + "left/shit.png"));
        images[20][0][adultIndex] = ImageIO.read(loader.getResource(path + "left/sick.png"));
        // Face overlays come from a separate faces folder but share the same kind index space as
        // the body parts, occupying kinds 8 to 18.
        images[8][0][adultIndex] = ImageIO.read(loader.getResource(path + "left/faces/normal.png"));
        images[15][0][adultIndex] = ImageIO.read(loader.getResource(path + "left/faces/sleeping.png"));
        images[10][0][adultIndex] = ImageIO.read(loader.getResource(path + "left/faces/cheer.png"));
        images[9][0][adultIndex] = ImageIO.read(loader.getResource(path + "left/faces/smile.png"));
        images[14][0][adultIndex] = ImageIO.read(loader.getResource(path + "left/faces/tired.png"));
        images[13][0][adultIndex] = ImageIO.read(loader.getResource(path + "left/faces/puff.png"));
        images[11][0][adultIndex] = ImageIO.read(loader.getResource(path + "left/faces/crying.png"));
        images[12][0][adultIndex] = ImageIO.read(loader.getResource(path + "left/faces/exciting.png"));
        images[16][0][adultIndex] = ImageIO.read(loader.getResource(path + "left/faces/refreshed.png"));
        images[17][0][adultIndex] = ImageIO.read(loader.getResource(path + "left/faces/dead.png"));
        images[18][0][adultIndex] = ImageIO.read(loader.getResource(path + "left/faces/rude.png"));
        // Right-facing images are mirrors of the left-facing ones
        images[0][1][adultIndex] = flipImage(images[0][0][adultIndex]);
        images[5][1][adultIndex] = flipImage(images[5][0][adultIndex]);
        images[4][1][adultIndex] = flipImage(images[4][0][adultIndex]);
        images[3][1][adultIndex] = flipImage(images[3][0][adultIndex]);
        images[19][1][adultIndex] = flipImage(images[19][0][adultIndex]);
        images[21][1][adultIndex] = flipImage(images[21][0][adultIndex]);
        images[22][1][adultIndex] = flipImage(images[22][0][adultIndex]);
        images[20][1][adultIndex] = flipImage(images[20][0][adultIndex]);
        images[8][1][adultIndex] = flipImage(images[8][0][adultIndex]);
        images[15][1][adultIndex] = flipImage(images[15][0][adultIndex]);
        images[10][1][adultIndex] = flipImage(images[10][0][adultIndex]);
        images[9][1][adultIndex] = flipImage(images[9][0][adultIndex]);
        images[14][1][adultIndex] = flipImage(images[14][0][adultIndex]);
        images[13][1][adultIndex] = flipImage(images[13][0][adultIndex]);
        images[11][1][adultIndex] = flipImage(images[11][0][adultIndex]);
        images[12][1][adultIndex] = flipImage(images[12][0][adultIndex]);
        images[16][1][adultIndex] = flipImage(images[16][0][adultIndex]);
        images[17][1][adultIndex] = flipImage(images[17][0][adultIndex]);
        images[18][1][adultIndex] = flipImage(images[18][0][adultIndex]);
        // Kinds 6 and 7 each read the same file, giving two separate Image objects with identical
        // pixels. Only direction 0 is filled for them, as for kinds 1 and 23.
        images[6][0][adultIndex] = ImageIO.read(loader.getResource(path + "crushed.png"));
        images[7][0][adultIndex] = ImageIO.read(loader.getResource(path + "crushed.png"));
        images[1][0][adultIndex] = ImageIO.read(loader.getResource(path + "shit.png"));
        images[25][1][adultIndex] = ImageIO.read(loader.getResource(path + "hairband.png"));
        // Rolling has distinct left and right files rather than a mirrored copy, so both
        // directions of kind 2 are read directly.
        images[2][0][adultIndex] = ImageIO.read(loader.getResource(path + "roll_left.png"));
        images[2][1][adultIndex] = ImageIO.read(loader.getResource(path + "roll_right.png"));
        images[23][0][adultIndex] = ImageIO.read(loader.getResource(path + "pants.png"));
        // Kind 24 likewise reads a file for each direction, while kind 23 keeps only direction 0.
        images[24][0][adultIndex] = ImageIO.read(loader.getResource(path + "left_pants.png"));
        images[24][1][adultIndex] = ImageIO.read(loader.getResource(path + "right_pants.png"));
		// Scaling runs after every slot above is written, so each loaded entry, the mirrored ones
		// included, gets all three sizes. An entry added after this loop would keep its file's own
		// size and leave its child and baby slots null.
		for (final Image[][] array2d : images) {
			for (final Image[] array : array2d) {
				// Only non-null adult slots are scaled. A slot that was never loaded stays null in
				// all three size positions.
				if (array[adultIndex] != null) {
					// The adult slot is overwritten with the 128x128 copy first, so the child
					// (64x64) and baby (32x32) images are scaled from that copy rather than from
					// the file's own size. Reordering these lines changes the source the smaller
					// images are scaled from.
					array[adultIndex] = array[adultIndex].getScaledInstance(128, 128, Image.SCALE_AREA_AVERAGING);
					array[childIndex] = array[adultIndex].getScaledInstance(64, 64, Image.SCALE_AREA_AVERAGING);
					array[babyIndex] = array[adultIndex].getScaledInstance(32, 32, Image.SCALE_AREA_AVERAGING);
				}
			}
		}
	}
	
	/**
	 * The third index is ageState.ordinal(), so the enum's ordinal order must line up with the
	 * adultIndex, childIndex and babyIndex slots written in loadImages, or the wrong size is
	 * drawn.
	 */
	@Override
	public Image getImage(final int kind, final int direction) {
		// The kind argument picks the first index. An out-of-range kind or a direction other than
		// 0 or 1 throws ArrayIndexOutOfBoundsException.
		return images[kind][direction][ageState.ordinal()];
	}
	
	@Override
	public int getType() {
		return type;
	}
	/**
	 * Ignores partnerType, so the result is this class's type whatever the partner is.
	 */
	@Override
	public int getHybridType(final int partnerType) {
		return type;
	}
	@Override
	public String getNameJ() {
		return nameJ;
	}
	@Override
	public String getNameE() {
		return nameE;
	}
	
	/**
	 * Both tables hold one entry per age state and are read with ageState.ordinal().
	 * isRudeMessage() only selects which table is read.
	 */
	@Override
	protected String msgWantFoodJ() {
		if (!isRudeMessage()) {
			final String[] output = {"ごはんしゃんのにおいがすりゅ", "ごはんしゃんのにおいがすりゅよ",
					"ごはんさんのにおいがするわ"};
			return output[ageState.ordinal()];
		} else {
			final String[] output = {"ごはんしゃんのにおいがすりゅ", "ありしゅのごはんしゃん！",
					"ごはんさんのにおいがするわ！"};
			return output[ageState.ordinal()];
		}
	}
	/**
	 * Has no rude variant; the same table serves either message mode.
	 */
	@Override
	protected String msgWantFoodE() {
	    final String[] output = {"The shmell of mishder food!",
	                             "Shmell of mishder food!",
	                             "It's the smell of mister food!"};
	    return output[ageState.ordinal()];
	}
	
	/**
	 * The row is chosen by damageState.ordinal() and the column by ageState.ordinal(). damageState
	 * must therefore have an ordinal of 0 or 1 here, or the row lookup throws
	 * ArrayIndexOutOfBoundsException.
	 */
	@Override
	protected String msgNoFoodJ() {
		if (!isRudeMessage()) {
			final String[][] output = {{"ごはんしゃんにゃい！", "ごはんしゃんにゃいよ？", "ごはんさんないわよ？"},
					{"ごはんしゃんくだしゃい、、、", "ごはんしゃんくだしゃい、、、",
							"ごはんざんぐだざいぃ、、、"}};
			return output[damageState.ordinal()][ageState.ordinal()];
		} else {
			final String[][] output = {{"ごはんしゃんにゃい！", "ごはんしゃんにゃいよ？ばきゃなの？しにゅの？",
					"ごはんさんないわよ？ばかなの？しぬの？"},
					{"ごはんしゃんくだしゃい、、、", "ごはんしゃんくだしゃい、、、",
							"ごはんざんぐだざいぃ、、、"}};
			return output[damageState.ordinal()][ageState.ordinal()];
		}
	}
	/**
	 * Uses the same two-by-three layout as the Japanese version, but has no branch on
	 * isRudeMessage().
	 */
	@Override
	protected String msgNoFoodE() {
	    final String[][] output = {
	    		{"Mishder food ish nod here!",
	    			"Mishder food ish nod here! Are you shtoopid?  Wand choo die?",
	    			"Mister food is not here?  Are you stupid? Want to die?"},
                {"Gib back mishder food...",
                    "Gib back mishder food...",
                    "Pwease give back mister food..."}};
	    return output[damageState.ordinal()][ageState.ordinal()];
	}
	
	/**
	 * Returns a constant regardless of age, damage or message mode.
	 */
	@Override
	protected String msgExciteJ() {
		return "んっほおおお～とってもとかいはなまむまむね～！";
	}
	@Override
	protected String msgExciteE() {
		return "Want to refresh~!";
	}
	
	/**
	 * Builds a new Random on every call instead of using the inherited rnd field. In the polite
	 * mode it chooses between two tables, while the rude mode always uses its single table.
	 */
	@Override
	protected String msgRelaxJ() {
		final Random rnd = new Random();
		if (!isRudeMessage()) {
			// nextInt(2) yields 0 or 1 with equal chance, so each polite table is picked about
			// half the time.
			if (rnd.nextInt(2) == 0) {
				final String[] output = {"ゆっきゅりしていっちぇね！", "ゆっきゅりしていっちぇね！",
						"ゆっくりしていってね！"};
				return output[ageState.ordinal()];
			} else {
				final String[] output = {"ちょかいはだわ～", "ちょっちぇもちょかいはだわ～",
						"とってもとかいはねぇ～"};
				return output[ageState.ordinal()];
			}
		} else {
			final String[] output = {"ゆっきゅちちね！", "いなかもにょはゆっきゅちちね！",
					"とかいはじゃないわ～"};
			return output[ageState.ordinal()];
		}
	}
	/**
	 * Returns the same lines as msgWakeupE, with no random choice and no rude variant.
	 */
	@Override
	protected String msgRelaxE() {
	    final String[] output = {"Chake id eajy!",
	                             "Chake id eajy!",
	                             "Take it easy!"};
	    return output[ageState.ordinal()];
	}
	
	@Override
	protected String msgFuriFuriJ() {
		if (!isRudeMessage()) {
			final String[] output = {"ふーりふーり", "ありしゅかわいきゅてごみぇんね！",
					"ありすとかいはでごめんね！"};
			return output[ageState.ordinal()];
		} else {
			final String[] output = {"ふーりふーり", "ありしゅのあにゃるでしこってもいいよ！",
					"とかいはなありすでしこってもいいわよ！"};
			return output[ageState.ordinal()];
		}
	}
	@Override
	protected String msgFuriFuriE() {
	    final String[] output = {"Relax-relax~",
	                             "Alish ish showwy for being sho cude!",
	                             "Taste Alice's anyaru is ok too!"};
	    return output[ageState.ordinal()];
	}
	
	/**
	 * Returns the same lines as the first polite table of msgRelaxJ, but without the random choice
	 * or a rude variant.
	 */
	@Override
	protected String msgWakeupJ() {
		final String[] output = {"ゆっきゅりしていっちぇね！", "ゆっきゅりしていっちぇね！",
				"ゆっくりしていってね！"};
		return output[ageState.ordinal()];
	}
	@Override
	protected String msgWakeupE() {
	    final String[] output = {"Chake id eajy!",
	                             "Chake id eajy!",
	                             "Take it easy!"};
	    return output[ageState.ordinal()];
	}
	
	/**
	 * Returns a constant, so age and state have no effect on the sleep line.
	 */
	@Override
	protected String msgSleepJ() {
		return "すーやすーや";
	}
	@Override
	protected String msgSleepE() {
	    return "Sleep-Sleep---";
	}
	
	/**
	 * Damage picks the row, so a damaged body gets the pleading lines in either mode; the mode
	 * only changes the wording inside each row.
	 */
	@Override
	protected String msgScreamJ() {
		if (!isRudeMessage()) {
			final String[][] output = {
					{"いちゃいー！", "いちゃい！やめちぇにぇ？やめちぇにぇ？", "いたい！やめてね？やめてね？"},
					{"ゆ、ゆ、ゆ、、、", "やめちぇね、、、", "やめてくださいぃ、、、"}};
			return output[damageState.ordinal()][ageState.ordinal()];
		} else {
			final String[][] output = {{"いちゃいー！", "いちゃいー！にゃにすりゅの？いなかもの！",
					"いだいぃ！やめろいなかもの！"},
					{"ゆ、ゆ、ゆ、、、", "ごみぇんなさいありしゅがわりゅかったでしゅ",
							"ありすがわるかったです、ごめんなさい、やめてくださいぃ"}};
			return output[damageState.ordinal()][ageState.ordinal()];
		}
	}
	@Override
	protected String msgScreamE() {
	    final String[][] output = {
	    		{"YUNYA-!!",
	    			"ID HURD!  Going choo pyuff-pyuff!",
	    			"It hurts! Puff!!"},
                {"Shdop id shdop id-",
                    "Alishu ish showwy sho pwease shdop id...",
                    "Why would you do thisss...."}};
	    return output[damageState.ordinal()][ageState.ordinal()];
	}
	
	/**
	 * Has no rude variant, so damage and age alone choose the line.
	 */
	@Override
	protected String msgScareJ() {
		final String[][] output = {{"ゆんやー！", "ゆっくちできにゃいー！", "なんだかゆっくりできないわ！"},
				{"ゆ、ゆ、ゆ、、、", "ごめんなちゃいやめちぇにぇ、、、", "どぼじでありすにこんなごどずるのぉ、、、"}};
		return output[damageState.ordinal()][ageState.ordinal()];
	}
	@Override
	protected String msgScareE() {
        final String[][] output = {{"YUNYA-!!", "I can'ch chake id eajy!", "I feel like I can't take it easy!"},
                {"Shdop id shdop id-", "Alish ish showwy sho pwease shdop id...",
                        "Why would you do thisss...."}};
        return output[damageState.ordinal()][ageState.ordinal()];
	}
	
	/**
	 * Follows the same damage-row, age-column layout as msgScreamJ, with a separate table for the
	 * rude mode.
	 */
	@Override
	protected String msgAlarmJ() {
		if (!isRudeMessage()) {
			final String[][] output = {{"ゆー！", "にゃんだかゆっくちできにゃい！", "なんだかゆっくりできないわ！"},
					{"ゆ、ゆ、ゆ、、、", "ごめんなちゃいやめちぇにぇ、、、", "やめてください、、、"}};
			return output[damageState.ordinal()][ageState.ordinal()];
		} else {
			final String[][] output = {{"ゆー！", "ゆっくちできにゃい！やめりょいにゃかもの！",
					"なんだかゆっくりできないわ！すぐにやめてね！"},
					{"ゆ、ゆ、ゆ、、、", "ごめんなちゃい、、、", "ありすがわるかったですぅ、やめてくださいぃ、、、"}};
			return output[damageState.ordinal()][ageState.ordinal()];
		}
	}
	@Override
	protected String msgAlarmE() {
        final String[][] output = {{"I can'ch chake id eajy!", "I can'ch chake id eajy!", "I feel like I can't take it easy!"},
                {"Shdop id shdop id-", "Alish ish showwy sho pwease shdop id...",
                        "Why would you do thisss...."}};
        return output[damageState.ordinal()][ageState.ordinal()];
	}
	
	/**
	 * Chosen by age alone, with no damage or mode lookup.
	 */
	@Override
	protected String msgDyingJ() {
		final String[] output = {"ゆべっ！", "ぷきゅっ！", "げぼっ！"};
		return output[ageState.ordinal()];
	}
	@Override
	protected String msgDyingE() {
	    final String[] output = {"Yubee!!",
	                             "Puff!",
	                             "Blarg!"};
	    return output[ageState.ordinal()];
	}
	
	@Override
	protected String msgDeadJ() {
		final String[] output = {"もっちょゆっくち、、、", "もっちょゆっくちしちゃかった、、、",
				"もっとゆっくりしたかった、、、"};
		return output[ageState.ordinal()];
	}
	@Override
	protected String msgDeadE() {
	    final String[] output = {"Wanted choo chake id eajy more...",
	                             "Wanted choo chake id eajy more...",
	                             "Wanted to take it easy more..."};
	    return output[ageState.ordinal()];
	}
	
	/**
	 * The row is chosen by hungryState.ordinal() rather than damage, so hungryState must have an
	 * ordinal of 0 or 1 here, or the lookup throws.
	 */
	@Override
	protected String msgEatingJ() {
		if (!isRudeMessage()) {
			final String[][] output = {{"ゆ～ゆ～ゆ～、ちあわちぇー", "むーちゃむーちゃ、ちあわちぇー",
					"むーしゃむーしゃ、しあわせー"},
					{"ゆ！ゆ！ゆ！", "むちゃむちゃ、ちあわちぇー！！！",
							"むっしゃむっしゃ、しあわせー！！！"}};
			return output[hungryState.ordinal()][ageState.ordinal()];
		} else {
			final String[][] output = {{"む〜ちゃむ〜ちゃ、しょれにゃりー",
					"むーちゃむーちゃ、しょりぇにゃりー", "むーしゃむーしゃ、それなりー"},
					{"ゆ！ゆ！ゆ！", "むちゃむちゃ、はふはふ", "むっしゃむっしゃ、うめぇ"}};
			return output[hungryState.ordinal()][ageState.ordinal()];
		}
	}
	/**
	 * Shares the hungryState-row layout of msgEatingJ but has no rude branch.
	 */
	@Override
	protected String msgEatingE() {
	    final String[][] output = {{"Myunch-Myunch, happinesh~ ",
	                                "Myunch~ Myunch~ Happinesh~",
	                                "Munch munch, Happiness"},
	                               {"Myunch myunch...",
	                                "Myunch Myunch, nom nom",
	                                "Munch munch, so good!"}};
	    return output[hungryState.ordinal()][ageState.ordinal()];
	}
	
	/**
	 * Chosen by age alone; there is no hunger row, unlike the normal eating lines.
	 */
	@Override
	protected String msgEatingShitJ() {
		final String[] output = {"む〜ちゃむ〜ちゃ、げりょまじゅ、、、",
				"むーちゃむーちゃ、げろまじゅ、、、", "むーしゃむーしゃ、げろまず、、、"};
		return output[ageState.ordinal()];
	}
	@Override
	protected String msgEatingShitE() {
	    final String[] output = {"Myunch-Myunch, disgusting,,,",
	                             "Myunch~ Myunch~ disgusting,,,",
	                             "Munch munch, disgusting,,,"};
	    return output[ageState.ordinal()];
	}
	
	@Override
	protected String msgEatingBitterJ() {
		final String[] output = {
				"む〜ちゃむ〜ちゃ、こりぇどきゅはいっちぇりゅ！",
				"むーちゃむーちゃ、こりぇどきゅはいっちぇりゅ！", "むーしゃむーしゃ、これどくはいってるぅ！"};
		return output[ageState.ordinal()];
	}
	@Override
	protected String msgEatingBitterE() {
	    final String[] output = {"Myunch-Myunch, this is poison!",
	                             "Myunch~ Myunch~ this is poison!",
	                             "Munch munch, this is poison!"};
	    return output[ageState.ordinal()];
	}
	
	@Override
	protected String msgFullJ() {
		final String[] output = {"おにゃかいっぱい、、、", "おにゃかいっぱい、、、",
				"もうたべられないの、、、"};
		return output[ageState.ordinal()];
	}
	@Override
	protected String msgFullE() {
        final String[] output = {"Tummy ish full...",
                                 "Tummy ish full...",
                                 "Can't eat anymore..."};
        return output[ageState.ordinal()];
	}
	
	/**
	 * Damage picks the row, and isRudeMessage() swaps in a table with longer lines for the two
	 * older columns.
	 */
	@Override
	protected String msgHealingJ() {
		if (!isRudeMessage()) {
			final String[][] output = {
					{"あみゅあみゃ！", "あまあまおいしい！", "あまあまおいしいね！"},
					{"あみゃあみゃ！", "ありしゅはふっかつしちゃわ！", "ありすはふっかつしたわ！"}};
			return output[damageState.ordinal()][ageState.ordinal()];
		} else {
			final String[][] output = {
					{"あみゅあみゃ！", "ありしゅにあまあまもっとちょうだいにぇ！",
							"とかいはなありすにあまあまもっとちょうだいね！"},
					{"あみゃあみゃ！", "とかいはにゃありしゅはかれいにふっかつしちゃわ！",
							"とかいはなありすはかれいにふっかつしたわ！"}};
			return output[damageState.ordinal()][ageState.ordinal()];
		}
	}
	@Override
	protected String msgHealingE() {
        final String[][] output = {{"Shweet-shweet!",
                                     "Eajy!",
                                     "Can take it easy!"},
                                    {"Shweet-shweet",
                                     "Can chake id eajy",
                                     "Can take it easy"}};
        return output[damageState.ordinal()][ageState.ordinal()];
	}
	
	@Override
	protected String msgSukkiriJ() {
		final String[] output = {"ちゅっきち！", "ちゅっきり！", "すっきり！"};
		return output[ageState.ordinal()];
	}
	@Override
	protected String msgSukkiriE() {
	    final String[] output = {"Wefweshed!",
	                             "Wefeshed!",
	                             "Refreshed!"};
	    return output[ageState.ordinal()];
	}
	
	@Override
	protected String msgBirthJ() {
		return "ゆっくちちていっちぇね！";
	}
	@Override
	protected String msgBirthE() {
	    return "Chake id eajy!";
	}
	
	/**
	 * hasPants is checked before isRudeMessage(). While hasPants is true, the pants table is used
	 * in either mode, and the rude table is reached only without pants.
	 */
	@Override
	protected String msgShitJ() {
		if (!hasPants) {
			if (!isRudeMessage()) {
				final String[] output = {"うんうんぢぇりゅ！", "ありしゅゅのすーぴゃーうんうんちゃいみゅはじみゃるよ！",
						"ありすのすーぱーうんうんたいむはじまるよ！"};
				return output[ageState.ordinal()];
			} else {
				final String[] output = {"うんうんぢぇりゅ！", "くしょどれいはありしゅのうんうんたべてもいいよ！",
						"くそどれいはありすのうんうんたべてもいいわよ！"};
				return output[ageState.ordinal()];
			}
		} else {
			final String[] output = {"うんうんぢぇりゅ！",
					"うんうんしゃんもりぇちゃぅ！", "うんうんさんもれちゃうぅ！"};
			return output[ageState.ordinal()];
		}
	}
	/**
	 * Branches only on hasPants, with no mode check, and then indexes by age.
	 */
	@Override
	protected String msgShitE() {
		if (!hasPants) {
	        final String[] output = {"Poo-pooing!",
	                                 "Alish's shuupa poo-poo time ish shtarting!",
	                                 "Alice's super poo-poo time is starting!"};
	        return output[ageState.ordinal()];
		} else {
	        final String[] output = {"Poo-pooing!",
	                                 "Poo-poo Alish's pants!",
	                                 "Leaking Mr.poo-poo!"};
	        return output[ageState.ordinal()];
		}
	}
	
	/**
	 * Branches only on hasPants; the second table holds the lines used when pants are worn.
	 */
	@Override
	protected String msgShit2J() {
		if (!hasPants) {
			final String[] output = {"すっきち！", "すっきちー！", "すっきりー！"};
			return output[ageState.ordinal()];
		} else {
			final String[] output = {"ゆんやー！", "ゆんやー！", "えぐっえぐっ、、、"};
			return output[ageState.ordinal()];
		}
	}
	@Override
	protected String msgShit2E() {
		if (!hasPants) {
	        final String[] output = {"Wefeshed!",
	                                 "Wefeshed-!!",
	                                 "Refreshed~!"};
	        return output[ageState.ordinal()];
		} else {
	        final String[] output = {"Yun ya-!",
	                                 "Yun ya-!",
	                                 "Yuuu,,,"};
	        return output[ageState.ordinal()];
		}
	}
	
	@Override
	protected String msgSuriSuriJ() {
		final String[] output = {"ちゅりちゅり", "ちゅーりちゅーり", "すーりすーり"};
		return output[ageState.ordinal()];
	}
	@Override
	protected String msgSuriSuriE() {
	    final String[] output = {"Wub-wub",
	                             "Wub-wub",
	                             "Rub-rub"};
	    return output[ageState.ordinal()];
	}
	
	@Override
	protected String msgPeroPeroJ() {
		final String[] output = {"ぺりょぺりょ", "ぺーりょぺーりょ", "ぺーろぺーろ"};
		return output[ageState.ordinal()];
	}
	@Override
	protected String msgPeroPeroE() {
	    final String[] output = {"Wick-wick~",
	                             "Wick-wick~",
	                             "Lick-lick~"};
	    return output[ageState.ordinal()];
	}
	
	@Override
	protected String msgBreedJ() {
		return "う、うばれる、、、";
	}
	@Override
	protected String msgBreedE() {
		return "B...Being born...";
	}
	
	/**
	 * Returns one of two constants depending on hasPants, with no age or mode lookup.
	 */
	@Override
	protected String msgBreed2J() {
		if (!hasPants) {
			return "ゆっくりしていってね！";
		} else {
			return "ありすのおちびちゃんがぁぁっ！";
		}
	}
	@Override
	protected String msgBreed2E() {
		if (!hasPants) {
			return "Take it easy!";
		} else {
			return "Alice's little one!";
		}
	}
	
	/**
	 * Damage picks the row. The damaged rows are identical in both modes, so rudeness only changes
	 * the undamaged lines.
	 */
	@Override
	protected String msgHateShitJ() {
		if (!isRudeMessage()) {
			final String[][] output = {{"くちゃい〜！", "うんうんかたじゅけてにぇ！", "うんうんかたづけてね！"},
					{"くちゃい、、、", "くちゃいよ、ゆっきゅりできにゃい、、、",
							"くさいよ、ゆっくりできないわ、、、"}};
			return output[damageState.ordinal()][ageState.ordinal()];
		} else {
			final String[][] output = {{"くちゃい～！", "くちゃい～！しゅぎゅにかたじゅきぇりょ！",
					"うんうんかたづけてね！すぐでいいわよ！"},
					{"くちゃい、、、", "くちゃいよ、ゆっきゅりできにゃい、、、",
							"くさいよ、ゆっくりできないわ、、、"}};
			return output[damageState.ordinal()][ageState.ordinal()];
		}
	}
	@Override
	protected String msgHateShitE() {
        final String[][] output = {{"Shmelly~!",
                                     "Poo-poo shdinky!!  Help eajy!!",
                                     "Hurry up and save me from poo-poo!! Right now is fine!"},
                                    {"Shmelly...",
                                     "Shmelly, can'ch chake id eajy...",
                                     "Smelly... can't take it easy..."}};
        return output[damageState.ordinal()][ageState.ordinal()];
	}
	
	/**
	 * The row is chosen by damageState.ordinal(), and isRudeMessage() swaps only the table, not
	 * the indexing.
	 */
	@Override
	protected String msgHungryJ() {
		if (!isRudeMessage()) {
			final String[][] output = {
					{"ごはんしゃんちょうじゃい！", "ごはんしゃんをありしゅにちょうじゃいね！",
							"ごはんさんをありすにちょうだいね！"},
					{"ゆ～、ごはんしゃん、、、", "おにゃきゃへっちゃよ、、、",
							"ありすにごはんぐだざいぃ"}};
			return output[damageState.ordinal()][ageState.ordinal()];
		} else {
			final String[][] output = {{"あみゃあみゃもってきょい！",
					"ありしゅのあまあましゅぎゅにもってきょい！",
					"ありすのあままをすぐにもってきてね！たくさんでいいわよ！"},
					{"ゆ～、ごはんしゃん、、、", "おにゃきゃへっちゃよ、、、", "ありすにごはんぐだざいぃ"}};
			return output[damageState.ordinal()][ageState.ordinal()];
		}
	}
	@Override
	protected String msgHungryE() {
        final String[][] output = {{"Gib up shweet-shweets!",
                                     "Bwing mishder munch-munch choo Alish!",
                                     "Bring the munch-munch to Alice! A lot is fine!"},
                                    {"Where ish mishder food?",
                                     "Misder tummy ish hungwy...",
                                     "Pwease give Alice some food..."}};
        return output[damageState.ordinal()][ageState.ordinal()];
	}
	
	/**
	 * Chosen by age alone, with no rude variant.
	 */
	@Override
	protected String msgNoAccessoryJ() {
		final String[] output = {"ゆぇーん！かえちてね？かえちてね？",
				"ゆぇーん！ありしゅのきゃわいいおかざりしゃんかえちてね？",
				"ありすのとかいはなおかざりさんどこにいったの？"};
		return output[ageState.ordinal()];
	}
	@Override
	protected String msgNoAccessoryE() {
	    final String[] output = {"Yunn~!  Where ish misder Hairband?",
	                             "Yunn~!  Where ish Alish's cude-cude misder Hairband?",
	                             "Where's Alice's mister Hairband?"};
	    return output[ageState.ordinal()];
	}
	
	/**
	 * Picks a table by isRudeMessage() and indexes it by age; there is no damage row.
	 */
	@Override
	protected String msgHateYukkuriJ() {
		if (!isRudeMessage()) {
			final String[] output = {"ゆっくちできにゃいゆっくちがいりゅよ",
					"ゆっくちできにゃいゆっくちがいりゅよ", "ゆっくりできないゆっくりがいるわ！"};
			return output[ageState.ordinal()];
		} else {
			final String[] output = {"ゆっくちできにゃいゆっくちがいりゅよ",
					"ゆふふ、ゆっくちできにゃいゆっくちがいりゅよ",
					"ゆふふ、ゆっくりできないゆっくりがいるわ！せいっさいするわよ！"};
			return output[ageState.ordinal()];
		}
	}
	@Override
	protected String msgHateYukkuriE() {
        final String[] output = {"There'sh a yukkuri that can'ch chake id eajy",
                                 "There'sh a yukkuri that can'ch chake id eajy",
                                 "A yukkuri that can't take it easy!  Punishment time!"};
        return output[ageState.ordinal()];
	}
	
	/**
	 * Chosen by age alone in both languages.
	 */
	@Override
	protected String msgFlyingJ() {
	    final String[] output = {"おちょらをとんでりゅみちゃい！",
	                             "ありしゅはおしょらをとぶとりさん！",
	                             "おそらをとんでるみたい！"};
	    return output[ageState.ordinal()];
	}
	@Override
	protected String msgFlyingE() {
        final String[] output = {"Ich feewsh wike fwying!",
                                 "Alish ish mishter flying bird!",
                                 "I feel like I'm flying!"};
        return output[ageState.ordinal()];
	}
	
	@Override
	protected String msgSadnessForChildJ() {
		return "おちびちゃんすきとおったきれいなおめめをあけてー！";
	}
	@Override
	protected String msgSadnessForChildE() {
		return "Open your beautiful clear eyes, my little one!";
	}
	
	/**
	 * Puts the partner's Japanese name in front of a fixed suffix, so a null partner throws
	 * NullPointerException when getNameJ is called on it.
	 */
	@Override
	protected String msgSadnessForPartnerJ(final Body partner) {
		return partner.getNameJ() + "めをあけてー！";
	}
	/**
	 * Embeds getNameE() in the middle of the sentence, with the same null rule as the Japanese
	 * version.
	 */
	@Override
	protected String msgSadnessForPartnerE(final Body partner) {
		return "Open your eyes, " + partner.getNameE() + "!";
	}
	
	/**
	 * Chosen by age alone; the English version below uses the same indexing.
	 */
	@Override
	protected String msgBlockedByWallJ() {
		final String[] output = {"ありしゅしゅしゅめにゃいよおぉぉぉ！？",
				"にゃんでかべしゃんじゃましゅるにょぉぉぉ！？",
				"なんでかべさんじゃまするのおぉぉぉ！？"};
		return output[ageState.ordinal()];
	}
	@Override
	protected String msgBlockedByWallE() {
	    final String[] output = {"Alish can'ch go forward!?",
	                             "Why would mishter Wall block me!?",
	                             "Why would mister Wall block me!?"};
	    return output[ageState.ordinal()];
	}
	
	
	/**
	 * Passes every argument straight to Body and adds no per-instance setup, so this constructor
	 * does not call tuneParameters itself.
	 */
	public Alice(final int initX, final int initY, final int initZ, final AgeState initAgeState,
			final Body parent1, final Body parent2) {
		super(initX, initY, initZ, initAgeState, parent1, parent2);

	}
	
	/**
	 * Each group of related values is multiplied by one shared random factor, so values in a group
	 * keep their ratios to each other while the group as a whole shifts. Every step multiplies the
	 * current value, so calling this again compounds the changes instead of re-rolling from the
	 * base values.
	 */
	@Override
	public void tuneParameters() {
		// Sets the inherited flag to true about half the time. It is never cleared here, so a
		// value that is already true stays true.
		if (rnd.nextBoolean()) {
			rapist = true;
		}
		
		// Math.random() lies in [0, 1), so this factor lies in [1.0, 2.0) and the hunger limits
		// can only grow, up to just under double. For example, a limit of 100 with a factor of
		// 1.375 becomes 137.5. If the array is integral, the compound assignment casts back and
		// truncates this to 137.
		double factor = Math.random() + 1.0;
		HUNGRYLIMIT[Body.AgeState.ADULT.ordinal()] *= factor;
		HUNGRYLIMIT[Body.AgeState.CHILD.ordinal()] *= factor;
		HUNGRYLIMIT[Body.AgeState.BABY.ordinal()] *= factor;
		factor = Math.random() + 1.0;
		SHITLIMIT[Body.AgeState.ADULT.ordinal()] *= factor;
		SHITLIMIT[Body.AgeState.CHILD.ordinal()] *= factor;
		SHITLIMIT[Body.AgeState.BABY.ordinal()] *= factor;
		factor = Math.random() + 1.0;
		DAMAGELIMIT[Body.AgeState.ADULT.ordinal()] *= factor;
		DAMAGELIMIT[Body.AgeState.CHILD.ordinal()] *= factor;
		DAMAGELIMIT[Body.AgeState.BABY.ordinal()] *= factor;
		// The life-stage thresholds use a factor in [0.5, 1.5), so they may shrink or grow.
		// Sharing one factor keeps them in proportion: for example, 0.8 turns 1000, 3000 and 10000
		// into 800, 2400 and 8000.
		factor = Math.random() + 0.5;
		BABYLIMIT *= factor;
		CHILDLIMIT *= factor;
		LIFELIMIT *= factor;
	
		// The five period values share one factor in [1.0, 2.0), so they all lengthen together.
		factor = Math.random() + 1.0;
		RELAXPERIOD *= factor;
		EXCITEPERIOD *= factor;
		PREGPERIOD *= factor;
		SLEEPPERIOD *= factor;
		ACTIVEPERIOD *= factor;
		// nextInt(15) returns 0 to 14, so sameDest ends up between 15 and 29 inclusive. It is
		// assigned rather than scaled, so any earlier value is discarded.
		sameDest = rnd.nextInt(15) + 15;

		// These two values draw their own factors: DECLINEPERIOD gets one in [0.5, 1.5), and
		// DISCIPLINELIMIT gets one in [1.0, 2.0).
		DECLINEPERIOD *= Math.random() + 0.5;
		DISCIPLINELIMIT *= (Math.random() + 1.0);

		// ROBUSTNESS is replaced by a value from 2 to 6 inclusive. EYESIGHT is halved on the next
		// line, and if it is integral the division rounds toward zero, so 9 becomes 4.
		ROBUSTNESS = rnd.nextInt(5) + 2;
		EYESIGHT /= 2;
		
		// Strength for all three ages shares one factor in [0.5, 1.5), so the ratio between the
		// adult, child and baby values is unchanged.
		factor = Math.random() + 0.5;
		STRENGTH[Body.AgeState.ADULT.ordinal()] *= factor;
		STRENGTH[Body.AgeState.CHILD.ordinal()] *= factor;
		STRENGTH[Body.AgeState.BABY.ordinal()] *= factor;
	}

}
