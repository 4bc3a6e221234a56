/*
 * JUnit checks of the hand through TerrariumWindow's press, drag and release, with one adult Alice
 * at (400, 150) on an empty field. setUp works out where Alice is drawn on screen, so each test
 * clicks near that point and checks the tool's effect on her. The last test saves and reloads the
 * field.
 */
import static org.junit.Assert.*;

import java.io.File;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;

public class HandTest {
	TerrariumWindow window;
	Alice alice;
	int sx;
	int sy;

	@Before
	public void setUp() throws Exception {
		// English, so message can be compared with English lines.
		Locale.setDefault(Locale.ENGLISH);
		AliceTest.load();
		window = new TerrariumWindow(new Terrarium());
		alice = new Alice(400, 150, 0, Body.AgeState.ADULT, null, null);
		window.field.bodies.add(alice);
		sx = Translate.transX(alice.x, alice.y, Terrarium.WIDTH, Terrarium.HEIGHT);
		sy = Translate.transY(alice.x, alice.y, Terrarium.WIDTH, Terrarium.HEIGHT);
	}

	@Test
	public void aClickOnTheDrawnYukkuriHitsIt() {
		window.tool = TerrariumWindow.Tool.HIT;
		// A click 40 off on both axes still hits, while one 100 to the right must miss, so damage
		// stays at one hit.
		window.press(sx - 40, sy + 40);
		assertEquals("It hurts! Puff!!", alice.message);
		alice.message = null;
		window.press(sx + 100, sy);
		assertNull(alice.message);
		assertEquals(Terrarium.HIT_DAMAGE / alice.ROBUSTNESS, alice.damage);
	}

	@Test
	public void liftDragAndRelease() {
		window.tool = TerrariumWindow.Tool.LIFT;
		window.press(sx, sy);
		assertEquals("I feel like I'm flying!", alice.message);
		assertTrue(alice.z > 0);
		window.drag(sx + 100, sy + 100);
		// The tick shows that a lifted body stays where it was dragged, because update returns
		// before any move.
		window.field.tick();
		assertEquals(Translate.invX(sx + 100, sy + 100, Terrarium.WIDTH, Terrarium.HEIGHT), alice.x);
		// face gives kind 10 while lifted.
		assertTrue(alice.layers().contains(10));
		window.release();
		assertEquals(0, alice.z);
		assertFalse(alice.lifted);
	}

	@Test
	public void foodDroppedWhereClickedIsSmelled() {
		// At the limit, the next tick's increment makes her hungry; the huge shit limit and active
		// period keep shitting and sleep from taking that tick.
		alice.hungry = alice.HUNGRYLIMIT[2];
		alice.SHITLIMIT[2] = alice.ACTIVEPERIOD = 1 << 30;
		window.tool = TerrariumWindow.Tool.SWEETS;
		window.press(sx + 30, sy);
		final Obj food = window.field.objs.get(0);
		assertEquals(Obj.Type.SWEETS, food.objType);
		assertEquals(Translate.invX(sx + 30, sy, Terrarium.WIDTH, Terrarium.HEIGHT), food.x);
		window.field.tick();
		// With no other body and no shit, react says nothing, so the line is the one said on
		// choosing the food.
		assertEquals("It's the smell of mister food!", alice.message);
	}

	@Test
	public void hairbandAndPants() {
		window.tool = TerrariumWindow.Tool.HAIRBAND;
		window.press(sx, sy);
		assertFalse(alice.hasAccessory);
		assertEquals("Where's Alice's mister Hairband?", alice.message);
		window.press(sx, sy);
		assertTrue(alice.hasAccessory);
		window.tool = TerrariumWindow.Tool.PANTS;
		window.press(sx, sy);
		assertTrue(alice.hasPants);
		alice.soiled = true;
		window.press(sx, sy);
		assertFalse(alice.hasPants || alice.soiled);
	}

	@Test
	public void saveAndLoadKeepTheWholeField() throws Exception {
		window.saveFile = File.createTempFile("terrarium", ".sav");
		// Deleting the new temp file leaves a name with nothing saved.
		window.saveFile.delete();
		window.load();
		assertEquals("Nothing saved yet", window.status.getText());
		// A load with nothing saved leaves the same field in place.
		assertSame(alice, window.field.bodies.get(0));
		final Alice baby = new Alice(10, 20, 0, Body.AgeState.BABY, alice, null);
		window.field.bodies.add(baby);
		window.field.objs.add(new Toilet(300, 200));
		window.save();
		window.field.bodies.clear();
		window.load();
		window.saveFile.delete();
		assertEquals("Loaded", window.status.getText());
		final Body loadedAlice = window.field.bodies.get(0);
		final Body loadedBaby = window.field.bodies.get(1);
		// Serialization keeps shared references, so the loaded baby's parent is the loaded adult.
		assertSame(loadedAlice, loadedBaby.parent1);
		assertEquals(Body.AgeState.BABY, loadedBaby.ageState);
		// Tuned limits come back from the file rather than being tuned again.
		assertEquals(alice.LIFELIMIT, loadedAlice.LIFELIMIT);
		assertArrayEquals(baby.HUNGRYLIMIT, loadedBaby.HUNGRYLIMIT);
		assertEquals(300, window.field.objs.get(0).x);
		assertNotNull(window.field.objs.get(0).getImage());
	}
}
