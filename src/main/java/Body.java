/*
 * Simulates one yukkuri. On each clock tick Terrarium calls update, which ages the body, raises
 * its hunger and damage, and then works down a fixed order of activities: pregnancy, being held,
 * sleep, shitting, relaxing, mating, fighting, seeking food, and wandering. Most of these
 * activities end the tick with a return. Subclasses supply the images, the type numbers, the lines
 * in two languages and tuneParameters, which the constructor calls before it sets the starting
 * age. Lines go through say and poses through show, both timed by MESSAGE_TIME, while layers and
 * face turn the current state into the image kinds the window draws.
 */
import java.awt.Image;
import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * A yukkuri. Times are in clock ticks (ten a second); every limit is this body's own and is scaled
 * once by tuneParameters when the body is made.
 */
public abstract class Body implements Serializable {
	static final long serialVersionUID = 1L;

	public enum AgeState { BABY, CHILD, ADULT }
	public enum DamageState { NONE, TOOMUCH }
	public enum HungryState { FULL, HUNGRY }

	/**
	 * The ordinals index every per-age array (HUNGRYLIMIT, SHITLIMIT, DAMAGELIMIT, STRENGTH) as
	 * well as size and speed, so the order BABY, CHILD, ADULT must match the array order.
	 */
	public static final int babyIndex = AgeState.BABY.ordinal();
	public static final int childIndex = AgeState.CHILD.ordinal();
	public static final int adultIndex = AgeState.ADULT.ordinal();

	/**
	 * MESSAGE_TIME also times poses from show. ACTION_TIME is the length of shitting and the gap
	 * between the labour line and the birth.
	 */
	static final int MESSAGE_TIME = 30;
	static final int ACTION_TIME = 20;
	/**
	 * One mouthful: the hunger it removes, the food it uses up, and the damage it does or heals
	 * (see eat).
	 */
	static final int BITE = 100;
	/**
	 * Pixels a held body is drawn above its place; the window subtracts z from the drawn y.
	 */
	static final int LIFT_HEIGHT = 60;

	/**
	 * Static, so every body draws from one sequence and the generator is not part of a saved
	 * field.
	 */
	protected static Random rnd = new Random();

	/**
	 * Instance fields, so tuneParameters changes only this body's copy; each body gets its own
	 * arrays from these initialisers.
	 */
	protected int[] HUNGRYLIMIT = {400, 700, 1000};
	protected int[] SHITLIMIT = {300, 500, 700};
	protected int[] DAMAGELIMIT = {300, 600, 1000};
	/**
	 * The ages at which a baby becomes a child and a child an adult; the constructor also uses
	 * them as starting ages, so an adult starts at CHILDLIMIT with LIFELIMIT − CHILDLIMIT ticks
	 * left.
	 */
	protected int BABYLIMIT = 1200;
	protected int CHILDLIMIT = 3600;
	protected int LIFELIMIT = 18000;
	/**
	 * The body stays awake ACTIVEPERIOD ticks, then sleeps SLEEPPERIOD ticks; RELAXPERIOD is the
	 * gap between relax or hunger checks, EXCITEPERIOD the length of excitement, and PREGPERIOD
	 * the ticks before the labour line.
	 */
	protected int ACTIVEPERIOD = 1200;
	protected int SLEEPPERIOD = 300;
	protected int RELAXPERIOD = 150;
	protected int EXCITEPERIOD = 300;
	protected int PREGPERIOD = 600;
	protected int sameDest = 20;
	/**
	 * After this many unbroken hungry ticks the body is sick and takes one more damage each tick.
	 */
	protected int DECLINEPERIOD = 1200;
	/**
	 * Hand hits after which a rude body stops being rude (Terrarium.hit). ROBUSTNESS divides all
	 * damage taken through hurt.
	 */
	protected int DISCIPLINELIMIT = 3;
	protected int ROBUSTNESS = 1;
	/**
	 * Field distance within which sees is true; it is used for food, toilets, mates and reactions.
	 */
	protected int EYESIGHT = 600;
	/**
	 * Damage done to an enemy on contact, by the attacker's age.
	 */
	protected int[] STRENGTH = {20, 50, 100};

	public AgeState ageState;
	public DamageState damageState = DamageState.NONE;
	public HungryState hungryState = HungryState.FULL;
	protected boolean hasPants;
	protected boolean rapist;
	/**
	 * Chosen at random for each body. It decides the resting face and whether a body without its
	 * accessory becomes an enemy, and enough hits clear it.
	 */
	boolean rude = rnd.nextBoolean();
	boolean hasAccessory = true;
	/**
	 * crushed is set only by Terrarium.hit when a hit kills; lifted is set by the window's lift
	 * tool.
	 */
	boolean dead, crushed, sleeping, excited, pregnant, lifted, soiled, sick;

	int x, y, z;
	/**
	 * direction is 0 after a move left and 1 after a move right; dirX and dirY are wander's step
	 * signs, each -1, 0 or 1; destTime counts down to the next random direction.
	 */
	int direction, dirX, dirY, destTime;
	/**
	 * hungry rises by one a tick and falls by BITE when eating; hungryTime counts unbroken hungry
	 * ticks; shit counts up to SHITLIMIT and shitTime counts the act itself; hits counts hand
	 * hits.
	 */
	int age, hungry, hungryTime, shit, shitTime, damage, hits;
	int awakeTime, sleepTime, relaxTime, exciteTime, pregTime, eatTime;
	/**
	 * Parents and partner mark family; mate is the father of the current pregnancy, set by the
	 * other body in sukkiri; enemy is a body this one will attack.
	 */
	Body parent1, parent2, partner, mate, enemy;
	/**
	 * The food or shit it walks to and eats, cleared once that is gone or once the body is full.
	 */
	Obj target;
	/** The line said last, shown above the body for MESSAGE_TIME ticks. */
	String message;
	int messageTime;
	/** A face or pose (lick, roll) shown for MESSAGE_TIME ticks. */
	int shown, shownTime;

	public Body(final int initX, final int initY, final int initZ, final AgeState initAgeState,
			final Body parent1, final Body parent2) {
		x = initX;
		y = initY;
		z = initZ;
		ageState = initAgeState;
		this.parent1 = parent1;
		this.parent2 = parent2;
		// tuneParameters runs before age is set, so the starting age uses the scaled BABYLIMIT and
		// CHILDLIMIT.
		tuneParameters();
		age = initAgeState == AgeState.ADULT ? CHILDLIMIT : initAgeState == AgeState.CHILD ? BABYLIMIT : 0;
	}

	public abstract Image getImage(int kind, int direction);
	public abstract int getType();
	/**
	 * The type of a baby with a partner of partnerType; giveBirth hands it to Terrarium.makeBody.
	 */
	public abstract int getHybridType(int partnerType);
	public abstract String getNameJ();
	public abstract String getNameE();
	/**
	 * Every further call scales the limits again, as AliceTest shows for EYESIGHT.
	 */
	public abstract void tuneParameters();

	/**
	 * Each line comes in a J and an E version, and say picks one by locale.
	 */
	protected abstract String msgWantFoodJ();
	protected abstract String msgWantFoodE();
	protected abstract String msgNoFoodJ();
	protected abstract String msgNoFoodE();
	protected abstract String msgExciteJ();
	protected abstract String msgExciteE();
	protected abstract String msgRelaxJ();
	protected abstract String msgRelaxE();
	protected abstract String msgFuriFuriJ();
	protected abstract String msgFuriFuriE();
	protected abstract String msgWakeupJ();
	protected abstract String msgWakeupE();
	protected abstract String msgSleepJ();
	protected abstract String msgSleepE();
	protected abstract String msgScreamJ();
	protected abstract String msgScreamE();
	protected abstract String msgScareJ();
	protected abstract String msgScareE();
	protected abstract String msgAlarmJ();
	protected abstract String msgAlarmE();
	protected abstract String msgDyingJ();
	protected abstract String msgDyingE();
	protected abstract String msgDeadJ();
	protected abstract String msgDeadE();
	protected abstract String msgEatingJ();
	protected abstract String msgEatingE();
	protected abstract String msgEatingShitJ();
	protected abstract String msgEatingShitE();
	protected abstract String msgEatingBitterJ();
	protected abstract String msgEatingBitterE();
	protected abstract String msgFullJ();
	protected abstract String msgFullE();
	protected abstract String msgHealingJ();
	protected abstract String msgHealingE();
	protected abstract String msgSukkiriJ();
	protected abstract String msgSukkiriE();
	protected abstract String msgBirthJ();
	protected abstract String msgBirthE();
	protected abstract String msgShitJ();
	protected abstract String msgShitE();
	protected abstract String msgShit2J();
	protected abstract String msgShit2E();
	protected abstract String msgSuriSuriJ();
	protected abstract String msgSuriSuriE();
	protected abstract String msgPeroPeroJ();
	protected abstract String msgPeroPeroE();
	protected abstract String msgBreedJ();
	protected abstract String msgBreedE();
	protected abstract String msgBreed2J();
	protected abstract String msgBreed2E();
	protected abstract String msgHateShitJ();
	protected abstract String msgHateShitE();
	protected abstract String msgHungryJ();
	protected abstract String msgHungryE();
	protected abstract String msgNoAccessoryJ();
	protected abstract String msgNoAccessoryE();
	protected abstract String msgHateYukkuriJ();
	protected abstract String msgHateYukkuriE();
	protected abstract String msgFlyingJ();
	protected abstract String msgFlyingE();
	protected abstract String msgSadnessForChildJ();
	protected abstract String msgSadnessForChildE();
	protected abstract String msgSadnessForPartnerJ(Body partner);
	protected abstract String msgSadnessForPartnerE(Body partner);
	protected abstract String msgBlockedByWallJ();
	protected abstract String msgBlockedByWallE();

	/** The mirror image, left to right. */
	public static Image flipImage(final Image image) {
		// The cast means only BufferedImage images can be flipped.
		final BufferedImage source = (BufferedImage) image;
		// Maps x to width − x, so pixel column c lands in column width − 1 − c; in a row 4 pixels
		// wide, column 0 goes to column 3.
		final AffineTransform flip = new AffineTransform(-1, 0, 0, 1, source.getWidth(), 0);
		// Nearest neighbour keeps the pixels exact; a null destination lets the op create the
		// result image.
		return new AffineTransformOp(flip, AffineTransformOp.TYPE_NEAREST_NEIGHBOR).filter(source, null);
	}

	public boolean isRudeMessage() {
		return rude;
	}

	/** The one place where a line is said: Japanese where the default locale's language is ja. */
	void say(final String japanese, final String english) {
		// The locale is read on each call, so a change of default locale applies from the next
		// line said.
		message = "ja".equals(Locale.getDefault().getLanguage()) ? japanese : english;
		// A new line replaces the one shown and restarts its timer.
		messageTime = MESSAGE_TIME;
	}

	void show(final int kind) {
		shown = kind;
		shownTime = MESSAGE_TIME;
	}

	public int getSize() {
		// 32, 64 or 128 pixels for baby, child and adult; the size drives drawing, touching and
		// hit testing.
		return 32 << ageState.ordinal();
	}

	/** One clock tick of this body's life on the field. */
	void update(final Terrarium field) {
		// Timers run down before the dead check, so a dead body's last line and pose still expire.
		if (messageTime > 0 && --messageTime == 0) {
			message = null;
		}
		if (shownTime > 0) {
			shownTime--;
		}
		if (dead) {
			return;
		}
		// Age counts even while asleep or held; dying of age ends the tick.
		if (++age >= LIFELIMIT) {
			die();
			return;
		}
		// The else allows only one stage per tick, so a baby cannot become an adult in a single
		// tick.
		if (ageState == AgeState.BABY && age >= BABYLIMIT) {
			ageState = AgeState.CHILD;
		} else if (ageState == AgeState.CHILD && age >= CHILDLIMIT) {
			ageState = AgeState.ADULT;
		}
		hungry++;
		// Recomputed every tick against the current age's limit, so growing up can change the
		// state without eating.
		hungryState = hungry >= HUNGRYLIMIT[ageState.ordinal()] ? HungryState.HUNGRY : HungryState.FULL;
		// Resets as soon as the body is full, so sickness needs DECLINEPERIOD unbroken hungry
		// ticks.
		hungryTime = hungryState == HungryState.HUNGRY ? hungryTime + 1 : 0;
		sick = hungryTime > DECLINEPERIOD;
		if (sick) {
			damage++;
		}
		checkDamage();
		if (dead) {
			return;
		}
		// pregTime rises only while pregnant. With PREGPERIOD 600 and ACTION_TIME 20, the line
		// comes at 600 and the birth at 620. This runs before the lifted and sleeping checks, so a
		// held or sleeping body still gives birth.
		if (pregnant && ++pregTime == PREGPERIOD) {
			say(msgBreedJ(), msgBreedE());
		} else if (pregnant && pregTime >= PREGPERIOD + ACTION_TIME) {
			giveBirth(field);
		}
		// A held body neither counts sleep nor moves, so only the window places it.
		if (lifted) {
			return;
		}
		if (sleeping) {
			if (++sleepTime >= SLEEPPERIOD) {
				sleeping = false;
				awakeTime = 0;
				say(msgWakeupJ(), msgWakeupE());
			}
			return;
		}
		if (++awakeTime >= ACTIVEPERIOD) {
			sleeping = true;
			sleepTime = 0;
			say(msgSleepJ(), msgSleepE());
			return;
		}
		// Once the act has started (shitTime > 0) it continues every tick, and the short circuit
		// stops shit from being counted up meanwhile.
		if (shitTime > 0 || ++shit >= SHITLIMIT[ageState.ordinal()]) {
			doShit(field);
			return;
		}
		// A hungry body complains here and a calm, unhurt one relaxes; an excited or hurt body
		// says nothing.
		if (++relaxTime >= RELAXPERIOD) {
			relaxTime = 0;
			if (hungryState == HungryState.HUNGRY) {
				say(msgHungryJ(), msgHungryE());
			} else if (!excited && damageState == DamageState.NONE) {
				relax(field);
			}
		}
		// react runs only when nothing is being said, so a reaction never cuts a line short.
		if (message == null) {
			react(field);
		}
		// Excitement wears off after EXCITEPERIOD ticks unless sukkiri clears it first.
		if (excited && ++exciteTime >= EXCITEPERIOD) {
			excited = false;
		}
		// With a mate in sight it walks there and mates on contact, ending the tick; with none it
		// falls through.
		if (excited) {
			final Body m = findMate(field);
			if (m != null) {
				if (touches(m)) {
					sukkiri(m);
				} else {
					moveTo(m.x, m.y);
				}
				return;
			}
		}
		// An enemy is chased until contact, hit once with this body's STRENGTH and then forgotten;
		// a dead enemy is simply dropped.
		if (enemy != null) {
			if (enemy.dead) {
				enemy = null;
			} else if (touches(enemy)) {
				enemy.say(enemy.msgScreamJ(), enemy.msgScreamE());
				enemy.hurt(STRENGTH[ageState.ordinal()]);
				enemy = null;
			} else {
				moveTo(enemy.x, enemy.y);
			}
			return;
		}
		// Food of any kind comes first; shit is chosen only if no food is in sight.
		if (target == null && hungryState == HungryState.HUNGRY) {
			target = nearest(field, Obj.Type.FOOD, Obj.Type.BITTER, Obj.Type.SWEETS);
			if (target != null) {
				say(msgWantFoodJ(), msgWantFoodE());
			} else {
				target = nearest(field, Obj.Type.SHIT);
			}
		}
		if (target != null) {
			// moveTo clamps each axis step, so the body reaches the target's exact point and this
			// equality ends the walk.
			if (x != target.x || y != target.y) {
				moveTo(target.x, target.y);
			} else if (!field.objs.contains(target)) {
				target = null;
				say(msgNoFoodJ(), msgNoFoodE());
			} else {
				eat(field);
			}
			return;
		}
		wander();
	}

	private void die() {
		dead = true;
		// Clears the ongoing states so none of them shows or carries on; update returns early for
		// a dead body from then on.
		sleeping = excited = pregnant = false;
		say(msgDeadJ(), msgDeadE());
	}

	void hurt(final int amount) {
		// Integer division: 300 with ROBUSTNESS 2 adds 150.
		damage += amount / ROBUSTNESS;
		checkDamage();
	}

	/** Dies at DAMAGELIMIT; from half of it the damage is too much. */
	private void checkDamage() {
		final int limit = DAMAGELIMIT[ageState.ordinal()];
		if (damage >= limit) {
			die();
		} else if (damage < limit / 2) {
			damageState = DamageState.NONE;
		} else if (damageState == DamageState.NONE) {
			damageState = DamageState.TOOMUCH;
			say(msgDyingJ(), msgDyingE());
		}
	}

	private void giveBirth(final Terrarium field) {
		pregnant = false;
		// A body in pants gives no baby but still ends the pregnancy and says the after-birth
		// line.
		if (!hasPants) {
			// Adding to field.bodies during a tick is allowed because Terrarium.tick walks a copy.
			final Body baby = Terrarium.makeBody(getHybridType(mate.getType()), x, y, 0, AgeState.BABY, this, mate);
			field.bodies.add(baby);
			baby.say(baby.msgBirthJ(), baby.msgBirthE());
		}
		say(msgBreed2J(), msgBreed2E());
	}

	/** Walks to a toilet it sees, then shits for ACTION_TIME ticks: on the field, at the toilet (nothing left) or into its pants. */
	private void doShit(final Terrarium field) {
		final Obj toilet = nearest(field, Obj.Type.TOILET);
		// A toilet is sought only before the act starts; once started, the body stays where it is.
		if (shitTime == 0 && toilet != null && (x != toilet.x || y != toilet.y)) {
			moveTo(toilet.x, toilet.y);
		} else if (shitTime++ == 0) {
			say(msgShitJ(), msgShitE());
		} else if (shitTime > ACTION_TIME) {
			shitTime = 0;
			shit = 0;
			if (hasPants) {
				soiled = true;
			} else {
				show(16);
				// On the toilet nothing is left on the field.
				if (toilet == null || x != toilet.x || y != toilet.y) {
					field.objs.add(new Shit(x, y, this));
				}
			}
			say(msgShit2J(), msgShit2E());
		}
	}

	/** Every RELAXPERIOD while calm: family first, then an adult may get excited, else it relaxes. */
	private void relax(final Terrarium field) {
		for (final Body b : field.bodies) {
			// Only the first touching, living family member in list order gets attention.
			if (b != this && !b.dead && isFamily(b) && touches(b)) {
				if (isChild(b) && (b.damageState == DamageState.TOOMUCH || b.soiled)) {
					say(msgPeroPeroJ(), msgPeroPeroE());
					show(5);
				} else {
					say(msgSuriSuriJ(), msgSuriSuriE());
				}
				return;
			}
		}
		// A non-pregnant adult gets excited one time in four; otherwise the two idle lines are
		// equally likely.
		if (ageState == AgeState.ADULT && !pregnant && rnd.nextInt(4) == 0) {
			excited = true;
			exciteTime = 0;
			say(msgExciteJ(), msgExciteE());
		} else if (rnd.nextBoolean()) {
			say(msgRelaxJ(), msgRelaxE());
		} else {
			say(msgFuriFuriJ(), msgFuriFuriE());
			show(2);
		}
	}

	/** What it says of the yukkuri and shit it sees while it has nothing else to say. */
	private void react(final Terrarium field) {
		// Stops as soon as a line is set, so there is at most one reaction per call, in list
		// order.
		for (final Body b : field.bodies) {
			if (message != null) {
				return;
			}
			if (b == this || !sees(b.x, b.y)) {
				continue;
			}
			if (b.dead) {
				// A dead parent matches none of these branches and gets no line.
				if (b == partner) {
					say(msgSadnessForPartnerJ(b), msgSadnessForPartnerE(b));
				} else if (isChild(b)) {
					say(msgSadnessForChildJ(), msgSadnessForChildE());
				} else if (!isFamily(b)) {
					say(msgScareJ(), msgScareE());
				}
			} else if (!b.hasAccessory) {
				say(msgHateYukkuriJ(), msgHateYukkuriE());
				show(13);
				// Only a rude body turns on one without an accessory.
				if (rude) {
					enemy = b;
				}
			}
		}
		// Shit in sight is mentioned only when no body gave a line.
		if (message == null && nearest(field, Obj.Type.SHIT) != null) {
			say(msgHateShitJ(), msgHateShitE());
		}
	}

	/** A rapist takes any yukkuri; others their partner, or an adult without one. */
	private Body findMate(final Terrarium field) {
		// A paired non-rapist looks for no one else, even after the partner dies.
		if (!rapist && partner != null) {
			return partner.dead ? null : partner;
		}
		Body best = null;
		for (final Body b : field.bodies) {
			// && binds tighter than ||, so a rapist accepts any living body in sight and the
			// others only an unpaired adult.
			if (b != this && !b.dead && (rapist || b.ageState == AgeState.ADULT && b.partner == null)
					&& sees(b.x, b.y) && (best == null || distance(b.x, b.y) < distance(best.x, best.y))) {
				best = b;
			}
		}
		return best;
	}

	private void sukkiri(final Body m) {
		say(msgSukkiriJ(), msgSukkiriE());
		m.say(m.msgSukkiriJ(), m.msgSukkiriE());
		show(16);
		excited = false;
		// The pair is recorded only for a non-rapist. The other body is made pregnant unless it
		// already is, so a second mating leaves mate and pregTime alone.
		if (!rapist) {
			partner = m;
			m.partner = this;
		}
		if (!m.pregnant) {
			m.pregnant = true;
			m.pregTime = 0;
			m.mate = this;
		}
	}

	/** Eats the target bite by bite: food until its hunger is gone, shit at once. */
	private void eat(final Terrarium field) {
		// Shit is eaten in one go, whatever its size.
		if (target.objType == Obj.Type.SHIT) {
			say(msgEatingShitJ(), msgEatingShitE());
			hungry = Math.max(0, hungry - BITE);
			field.objs.remove(target);
			target = null;
			return;
		}
		// One bite every fifth call: with eatTime at 0, 5 or 10 it bites, and the calls in between
		// wait.
		if (eatTime++ % 5 != 0) {
			return;
		}
		final Food food = (Food) target;
		hungry = Math.max(0, hungry - BITE);
		// A new Food holds 800, so eight bites empty it.
		food.amount -= BITE;
		show(9);
		if (food.objType == Obj.Type.BITTER) {
			say(msgEatingBitterJ(), msgEatingBitterE());
			// Bitter food feeds but also hurts, and the hurt can kill.
			hurt(BITE);
		} else if (food.objType == Obj.Type.SWEETS) {
			// Healing never takes damage below 0, and checkDamage can clear TOOMUCH.
			damage = Math.max(0, damage - BITE);
			checkDamage();
			say(msgHealingJ(), msgHealingE());
		} else {
			say(msgEatingJ(), msgEatingE());
		}
		if (food.amount <= 0) {
			field.objs.remove(food);
			target = null;
		}
		// Hunger at 0 ends the meal even with food left: hungry 250 goes to 150, 50, then 0.
		if (hungry == 0 && !dead) {
			target = null;
			say(msgFullJ(), msgFullE());
		}
	}

	/** Keeps one direction for sameDest ticks; a step that would leave the field is not taken. */
	private void wander() {
		// destTime starts at 0, so the first call picks a direction; both signs may be 0, leaving
		// the body still for the whole period.
		if (--destTime <= 0) {
			destTime = sameDest;
			dirX = rnd.nextInt(3) - 1;
			dirY = rnd.nextInt(3) - 1;
		}
		final int speed = speed();
		final int nx = x + dirX * speed;
		final int ny = y + dirY * speed;
		// The whole step is checked, with the bounds inclusive; when blocked, zeroing destTime
		// picks a new direction on the next tick.
		if (nx < 0 || ny < 0 || nx > Terrarium.WIDTH || ny > Terrarium.HEIGHT) {
			say(msgBlockedByWallJ(), msgBlockedByWallE());
			destTime = 0;
			return;
		}
		face(dirX);
		x = nx;
		y = ny;
	}

	private void moveTo(final int tx, final int ty) {
		final int speed = speed();
		// Each axis moves at most speed, so diagonal steps cover more ground and a target within
		// speed is reached exactly.
		final int dx = Math.max(-speed, Math.min(speed, tx - x));
		face(dx);
		x += dx;
		y += Math.max(-speed, Math.min(speed, ty - y));
	}

	private void face(final int dx) {
		// No horizontal move keeps the old facing.
		if (dx != 0) {
			direction = dx < 0 ? 0 : 1;
		}
	}

	private int speed() {
		// 1, 2 or 3 field units a tick, by age.
		return 1 + ageState.ordinal();
	}

	double distance(final int ox, final int oy) {
		return Math.hypot(ox - x, oy - y);
	}

	boolean sees(final int ox, final int oy) {
		return distance(ox, oy) <= EYESIGHT;
	}

	boolean touches(final Body b) {
		// An adult and a baby touch within (128 + 32) / 2 = 80.
		return distance(b.x, b.y) <= (getSize() + b.getSize()) / 2;
	}

	private boolean isChild(final Body b) {
		return b.parent1 == this || b.parent2 == this;
	}

	private boolean isFamily(final Body b) {
		// Partner, parents and own children; siblings don't count.
		return b == partner || b == parent1 || b == parent2 || isChild(b);
	}

	/** The nearest object of one of these types that it sees, or null. */
	private Obj nearest(final Terrarium field, final Obj.Type... types) {
		// The strict < keeps the first object found when distances are equal.
		final List<Obj.Type> wanted = List.of(types);
		Obj best = null;
		for (final Obj o : field.objs) {
			if (wanted.contains(o.objType) && sees(o.x, o.y)
					&& (best == null || distance(o.x, o.y) < distance(best.x, best.y))) {
				best = o;
			}
		}
		return best;
	}

	/** The image kinds to draw, bottom layer first. */
	List<Integer> layers() {
		// A crushed body is one layer and nothing else.
		if (crushed) {
			return List.of(6);
		}
		final List<Integer> kinds = new ArrayList<>(List.of(0));
		if (damageState == DamageState.TOOMUCH) {
			kinds.add(19);
		}
		if (sick) {
			kinds.add(20);
		}
		kinds.add(face());
		kinds.add(4);
		if (hasAccessory) {
			kinds.add(3);
		}
		if (hasPants) {
			kinds.add(21);
		}
		if (soiled) {
			kinds.add(22);
		}
		// Poses below 8 are an extra top layer; kinds 8 and up replace the face in face.
		if (shownTime > 0 && shown < 8) {
			kinds.add(shown);
		}
		return kinds;
	}

	private int face() {
		// The first matching state wins, in this order.
		if (dead) {
			return 17;
		} else if (sleeping) {
			return 15;
		} else if (lifted) {
			return 10;
		} else if (shownTime > 0 && shown >= 8) {
			return shown;
		} else if (excited) {
			return 12;
		} else if (damageState == DamageState.TOOMUCH || !hasAccessory || soiled) {
			return 11;
		} else if (hungryState == HungryState.HUNGRY) {
			return 14;
		}
		return rude ? 18 : 8;
	}
}
