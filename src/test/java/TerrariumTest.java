/*
 * JUnit tests that run a Terrarium tick by tick and check how Alice bodies behave: eating,
 * excreting, mating, growing, sleeping, dying, being hit and attacking. Each test starts from the
 * empty field built in setUp. It places bodies through quiet so their own timers stay out of the
 * way, adds objects, and then advances the field with tick. The tick helper copies each newly
 * shown message into said, so tests can check both the final state and what was spoken along the
 * way.
 */
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;

public class TerrariumTest {
	Terrarium field;
	/**
	 * Messages gathered across every tick of one test and never cleared, so an assertion on it
	 * asks whether a line was spoken at any point so far.
	 */
	final List<String> said = new ArrayList<>();

	@Before
	public void setUp() throws Exception {
		// The default locale is fixed before anything is loaded, so every run works under the same
		// locale.
		Locale.setDefault(Locale.ENGLISH);
		AliceTest.load();
		field = new Terrarium();
	}

	/** An Alice that neither sleeps, shits, relaxes nor wanders off on her own during a test. */
	Alice quiet(final int x, final int y, final Body.AgeState age) {
		final Alice alice = new Alice(x, y, 0, age, null, null);
		// 1 << 30 is 1073741824 ticks, far more than any test runs, so these timers never fire.
		// SHITLIMIT is indexed by the age ordinal, so only this age's limit is raised.
		alice.ACTIVEPERIOD = alice.SHITLIMIT[age.ordinal()] = alice.RELAXPERIOD = 1 << 30;
		alice.rude = alice.rapist = false;
		field.bodies.add(alice);
		return alice;
	}

	void tick(final int times) {
		for (int i = 0; i < times; i++) {
			field.tick();
			for (final Body b : field.bodies) {
				// A body's message is recorded only on a tick when its messageTime equals
				// Body.MESSAGE_TIME.
				if (b.messageTime == Body.MESSAGE_TIME) {
					said.add(b.message);
				}
			}
		}
	}

	@Test
	public void theStartingFieldLives() {
		field = Terrarium.create();
		assertEquals(6, field.bodies.size());
		for (final Body.AgeState age : Body.AgeState.values()) {
			assertEquals(2, field.bodies.stream().filter(b -> b.ageState == age).count());
		}
		final Obj toilet = field.objs.get(0);
		final int half = Toilet.getSizeS() / 2;
		// The toilet's x must lie at least half its size away from both edges, which keeps it
		// wholly inside the field width.
		assertTrue(toilet instanceof Toilet && toilet.x >= half && toilet.x <= Terrarium.WIDTH - half);
		final List<Integer> xs = new ArrayList<>();
		field.bodies.forEach(b -> xs.add(b.x));
		tick(50);
		// Each body's current x is compared with its starting x by list index; the test passes if
		// at least one body has moved after 50 ticks.
		assertTrue(field.bodies.stream().anyMatch(b -> b.x != xs.get(field.bodies.indexOf(b))));
	}

	@Test
	public void aHungryAliceEatsUntilFull() {
		final Alice alice = quiet(100, 100, Body.AgeState.ADULT);
		// Index 2 is used for ADULT here and index 1 for CHILD later, which matches the
		// age-ordinal indexing in quiet.
		alice.hungry = alice.HUNGRYLIMIT[2];
		final Food food = new Food(130, 100, Obj.Type.FOOD);
		food.amount = 10000;
		field.objs.add(food);
		tick(1);
		assertEquals(Body.HungryState.HUNGRY, alice.hungryState);
		assertEquals("It's the smell of mister food!", alice.message);
		tick(300);
		assertTrue(said.contains("Munch munch, so good!"));
		assertTrue(said.contains("Munch munch, Happiness"));
		assertTrue(said.contains("Can't eat anymore..."));
		assertTrue(food.amount < 10000);
		assertEquals(Body.HungryState.FULL, alice.hungryState);
	}

	@Test
	public void foodGoneOnArrivalAndBitterFoodAndSweets() {
		final Alice alice = quiet(100, 100, Body.AgeState.ADULT);
		alice.hungry = alice.HUNGRYLIMIT[2];
		final Food food = new Food(160, 100, Obj.Type.FOOD);
		field.objs.add(food);
		tick(1);
		// The food is removed after Alice has noticed it on the first tick, so she arrives at an
		// empty spot.
		field.objs.remove(food);
		tick(30);
		assertTrue(said.contains("Mister food is not here?  Are you stupid? Want to die?"));
		final Food bitter = new Food(alice.x, alice.y, Obj.Type.BITTER);
		bitter.amount = Body.BITE;
		field.objs.add(bitter);
		tick(2);
		assertEquals("Munch munch, this is poison!", alice.message);
		// One bite of bitter food gives integer damage of BITE / ROBUSTNESS. The bitter food held
		// exactly BITE, so it is used up, which the next line checks.
		assertEquals(Body.BITE / alice.ROBUSTNESS, alice.damage);
		assertTrue(field.objs.isEmpty());
		alice.hungry = alice.HUNGRYLIMIT[2];
		field.objs.add(new Food(alice.x, alice.y, Obj.Type.SWEETS));
		tick(6);
		assertEquals("Can take it easy!", alice.message);
		assertEquals(0, alice.damage);
	}

	@Test
	public void shitGoesToTheToiletTheFieldOrThePants() {
		final Alice alice = quiet(100, 100, Body.AgeState.ADULT);
		final Toilet toilet = new Toilet(200, 100);
		field.objs.add(toilet);
		// Setting the amount equal to the limit starts excretion while the toilet is 100 units
		// away.
		alice.shit = alice.SHITLIMIT[2] = 100;
		tick(100);
		assertTrue(said.contains("Alice's super poo-poo time is starting!"));
		assertTrue(said.contains("Refreshed~!"));
		// Only the toilet remains, so nothing was dropped on the field.
		assertEquals(1, field.objs.size());

		field.objs.clear();
		alice.shit = alice.SHITLIMIT[2];
		tick(Body.ACTION_TIME + 2);
		assertTrue(field.objs.get(0) instanceof Shit);

		alice.hasPants = true;
		alice.shit = alice.SHITLIMIT[2];
		tick(Body.ACTION_TIME + 2);
		assertTrue(alice.soiled);
		// With pants on, nothing new is dropped; the single object is the Shit left by the
		// previous step.
		assertEquals(1, field.objs.size());
		assertTrue(said.contains("Yuuu,,,"));
	}

	@Test
	public void aHungryAliceWithNoFoodEatsShit() {
		final Alice alice = quiet(100, 100, Body.AgeState.CHILD);
		alice.hungry = alice.HUNGRYLIMIT[1];
		field.objs.add(new Shit(110, 100, alice));
		tick(20);
		assertTrue(said.contains("Myunch~ Myunch~ disgusting,,,"));
		assertTrue(field.objs.isEmpty());
	}

	@Test
	public void matingEndsInABirthWithBothParents() {
		final Alice father = quiet(100, 100, Body.AgeState.ADULT);
		final Alice mother = quiet(110, 100, Body.AgeState.ADULT);
		// A huge destTime keeps the mother from heading off, so the excited father can reach her.
		mother.destTime = 1 << 30;
		father.excited = true;
		tick(1);
		assertTrue(mother.pregnant);
		assertSame(mother, father.partner);
		assertTrue(said.contains("Refreshed!"));
		tick(mother.PREGPERIOD + Body.ACTION_TIME);
		assertEquals(3, field.bodies.size());
		// Index 2 works because new bodies are appended after the two parents.
		final Body baby = field.bodies.get(2);
		assertSame(mother, baby.parent1);
		assertSame(father, baby.parent2);
		assertEquals(Body.AgeState.BABY, baby.ageState);
		assertTrue(said.containsAll(List.of("B...Being born...", "Chake id eajy!", "Take it easy!")));
	}

	@Test
	public void growingSleepingAndDyingOfAge() {
		final Alice alice = quiet(100, 100, Body.AgeState.BABY);
		alice.ACTIVEPERIOD = 5;
		// She is one tick short of BABYLIMIT, and ACTIVEPERIOD 5 brings sleep within the same five
		// ticks.
		alice.age = alice.BABYLIMIT - 1;
		tick(5);
		assertEquals(Body.AgeState.CHILD, alice.ageState);
		assertTrue(alice.sleeping);
		assertEquals("Sleep-Sleep---", alice.message);
		tick(alice.SLEEPPERIOD);
		assertEquals("Chake id eajy!", alice.message);
		alice.age = alice.LIFELIMIT;
		tick(1);
		assertTrue(alice.dead);
		assertEquals("Wanted choo chake id eajy more...", alice.message);
	}

	@Test
	public void hitsDisciplineAndKill() {
		final Alice alice = quiet(100, 100, Body.AgeState.ADULT);
		final Alice friend = quiet(200, 100, Body.AgeState.ADULT);
		alice.rude = true;
		// With robustness 1 each hit does full damage, and a discipline limit of 2 means the
		// second hit clears rude.
		alice.ROBUSTNESS = 1;
		alice.DISCIPLINELIMIT = 2;
		field.hit(alice);
		assertEquals("It hurts! Puff!!", alice.message);
		assertEquals("I feel like I can't take it easy!", friend.message);
		field.hit(alice);
		assertFalse(alice.rude);
		while (!alice.dead) {
			field.hit(alice);
		}
		assertTrue(alice.crushed);
		assertEquals(List.of(6), alice.layers());
		assertEquals("Wanted to take it easy more...", alice.message);
		friend.messageTime = 1;
		tick(1);
		assertEquals("I feel like I can't take it easy!", friend.message);
	}

	@Test
	public void aRudeAliceAttacksOneWithoutHairband() {
		final Alice rude = quiet(100, 100, Body.AgeState.ADULT);
		final Alice bare = quiet(200, 100, Body.AgeState.ADULT);
		rude.rude = true;
		bare.hasAccessory = false;
		tick(20);
		assertTrue(said.contains("A yukkuri that can't take it easy!  Punishment time!"));
		// The victim has taken exactly one hit: the adult STRENGTH divided by the victim's
		// ROBUSTNESS, using integer division.
		assertEquals(rude.STRENGTH[2] / bare.ROBUSTNESS, bare.damage);
	}
}
