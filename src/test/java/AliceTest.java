/*
 * JUnit checks of Alice and shared helpers. They cover images at each age's width in both
 * directions and mirrored, flipImage on a tiny image, the toilet image size, the dying line per
 * age in both languages, tuneParameters acting on one body only, and Translate's inverse landing
 * within one unit. Images load once before all tests, and the locale test restores the default
 * afterwards.
 */
import static org.junit.Assert.*;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.Test;

public class AliceTest {
	@BeforeClass
	public static void load() throws Exception {
		Alice.loadImages(AliceTest.class.getClassLoader());
		Toilet.loadImages(AliceTest.class.getClassLoader());
	}

	/**
	 * Draws any Image into an ARGB BufferedImage so its pixels can be read.
	 */
	static BufferedImage pixels(final Image image) {
		final BufferedImage out = new BufferedImage(image.getWidth(null), image.getHeight(null), BufferedImage.TYPE_INT_ARGB);
		out.createGraphics().drawImage(image, 0, 0, null);
		return out;
	}

	@Test
	public void imagesAreLoadedAtEachAgesSizeAndMirrored() {
		// Kinds 1 and 6 are checked only for presence, not for width.
		final int[] kinds = {0, 3, 4, 5, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22};
		for (final Body.AgeState age : Body.AgeState.values()) {
			final Alice alice = new Alice(0, 0, 0, age, null, null);
			for (final int kind : kinds) {
				for (int direction = 0; direction < 2; direction++) {
					assertEquals(32 << age.ordinal(), alice.getImage(kind, direction).getWidth(null));
				}
			}
			assertNotNull(alice.getImage(1, 0));
			assertNotNull(alice.getImage(6, 0));
		}
		final Alice adult = new Alice(0, 0, 0, Body.AgeState.ADULT, null, null);
		final BufferedImage left = pixels(adult.getImage(0, 0));
		final BufferedImage right = pixels(adult.getImage(0, 1));
		// Samples every seventh pixel; column x on the left must equal column 127 − x on the
		// right, since the adult is 128 wide.
		for (int x = 0; x < 128; x += 7) {
			for (int y = 0; y < 128; y += 7) {
				assertEquals(left.getRGB(x, y), right.getRGB(127 - x, y));
			}
		}
		// Only column 0 is set, so after the flip it is in column 3 and column 0 is empty.
		final BufferedImage half = new BufferedImage(4, 1, BufferedImage.TYPE_INT_ARGB);
		half.setRGB(0, 0, 0xffff0000);
		assertEquals(0xffff0000, ((BufferedImage) Body.flipImage(half)).getRGB(3, 0));
		assertEquals(0, ((BufferedImage) Body.flipImage(half)).getRGB(0, 0));
		final Image toilet = new Toilet(0, 0).getImage();
		assertEquals(128, toilet.getWidth(null));
		assertEquals(85, toilet.getHeight(null));
	}

	@Test
	public void eachAgeSaysItsOwnColumnInEitherLanguage() {
		final Locale before = Locale.getDefault();
		try {
			final String[][] dying = {{"Yubee!!", "Puff!", "Blarg!"}, {"ゆべっ！", "ぷきゅっ！", "げぼっ！"}};
			for (int language = 0; language < 2; language++) {
				Locale.setDefault(language == 0 ? Locale.ENGLISH : Locale.JAPANESE);
				for (final Body.AgeState age : Body.AgeState.values()) {
					final Alice alice = new Alice(0, 0, 0, age, null, null);
					// Multiplying by ROBUSTNESS cancels hurt's division, so damage is exactly half
					// the limit, the lowest TOOMUCH value.
					alice.hurt(alice.DAMAGELIMIT[age.ordinal()] / 2 * alice.ROBUSTNESS);
					assertEquals(Body.DamageState.TOOMUCH, alice.damageState);
					assertEquals(dying[language][age.ordinal()], alice.message);
				}
			}
		} finally {
			Locale.setDefault(before);
		}
	}

	@Test
	public void tuneParametersScalesOnlyItsOwnBodyOnce() {
		final Alice a = new Alice(0, 0, 0, Body.AgeState.ADULT, null, null);
		final Alice b = new Alice(0, 0, 0, Body.AgeState.ADULT, null, null);
		// The constructor already ran tuneParameters once, and EYESIGHT starts at 600 in Body.
		assertEquals(300, a.EYESIGHT);
		assertTrue(a.HUNGRYLIMIT[2] >= 1000 && a.HUNGRYLIMIT[2] < 2000);
		final int[] hungry = b.HUNGRYLIMIT.clone();
		final int[] strength = b.STRENGTH.clone();
		final int life = b.LIFELIMIT;
		a.tuneParameters();
		assertEquals(150, a.EYESIGHT);
		assertEquals(300, b.EYESIGHT);
		assertArrayEquals(hungry, b.HUNGRYLIMIT);
		assertArrayEquals(strength, b.STRENGTH);
		assertEquals(life, b.LIFELIMIT);
		// The two bodies' arrays must not be one shared object.
		assertFalse(Arrays.equals(a.HUNGRYLIMIT, b.HUNGRYLIMIT) && a.HUNGRYLIMIT == b.HUNGRYLIMIT);
	}

	@Test
	public void translateRoundTripLandsWithinAPixel() {
		for (int x = 0; x <= Terrarium.WIDTH; x += 3) {
			for (int y = 0; y <= Terrarium.HEIGHT; y += 3) {
				final int sx = Translate.transX(x, y, Terrarium.WIDTH, Terrarium.HEIGHT);
				final int sy = Translate.transY(x, y, Terrarium.WIDTH, Terrarium.HEIGHT);
				// The round trip may be off by one unit from rounding.
				assertEquals(x, Translate.invX(sx, sy, Terrarium.WIDTH, Terrarium.HEIGHT), 1);
				assertEquals(y, Translate.invY(sx, sy, Terrarium.WIDTH, Terrarium.HEIGHT), 1);
			}
		}
	}
}
