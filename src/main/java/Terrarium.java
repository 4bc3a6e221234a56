import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/** The field: its bodies and objects, in field coordinates from (0, 0) to (WIDTH, HEIGHT). */
class Terrarium implements Serializable {
	static final long serialVersionUID = 1L;

	static final int WIDTH = 800;
	static final int HEIGHT = 600;
	static final int HIT_DAMAGE = 300;

	final List<Body> bodies = new ArrayList<>();
	final List<Obj> objs = new ArrayList<>();

	/** The field the program starts with: two Alices of each age and one toilet, all inside the field. */
	static Terrarium create() {
		final Random rnd = new Random();
		final Terrarium field = new Terrarium();
		for (final Body.AgeState age : Body.AgeState.values()) {
			for (int i = 0; i < 2; i++) {
				// Keeps each body at least 64 from every edge.
				field.bodies.add(new Alice(64 + rnd.nextInt(WIDTH - 128), 64 + rnd.nextInt(HEIGHT - 128), 0, age, null, null));
			}
		}
		final int size = Toilet.getSizeS();
		// Centres the toilet at least half its size from each edge; nextInt needs the field to be
		// larger than the toilet.
		field.objs.add(new Toilet(size / 2 + rnd.nextInt(WIDTH - size), size / 2 + rnd.nextInt(HEIGHT - size)));
		return field;
	}

	static Body makeBody(final int type, final int x, final int y, final int z, final Body.AgeState age,
			final Body parent1, final Body parent2) {
		if (type == Alice.type) {
			return new Alice(x, y, z, age, parent1, parent2);
		}
		// Only Alice is made here; any other type throws, and so does a birth asking for it.
		throw new IllegalArgumentException("no yukkuri of type " + type);
	}

	/** One clock tick: every body acts; those born during it act from the next. */
	void tick() {
		// Iterates a copy, so babies added during the tick cause no
		// ConcurrentModificationException and first act on the next tick.
		for (final Body b : new ArrayList<>(bodies)) {
			b.update(this);
		}
	}

	/** The yukkuri nearest to this field point within half its size, or null. */
	Body bodyAt(final int x, final int y) {
		Body found = null;
		for (final Body b : bodies) {
			// A square of half the body's size around its centre; where bodies overlap, the
			// nearest centre wins.
			if (Math.abs(b.x - x) <= b.getSize() / 2 && Math.abs(b.y - y) <= b.getSize() / 2
					&& (found == null || b.distance(x, y) < found.distance(x, y))) {
				found = b;
			}
		}
		return found;
	}

	/** The hand hits a yukkuri: it screams, those that see it are alarmed, and a rude one learns. */
	void hit(final Body b) {
		if (b.dead) {
			return;
		}
		b.say(b.msgScreamJ(), b.msgScreamE());
		b.show(b.rude ? 13 : 11);
		// Hits count only while rude; at DISCIPLINELIMIT it stops being rude for good.
		if (b.rude && ++b.hits >= b.DISCIPLINELIMIT) {
			b.rude = false;
		}
		b.hurt(HIT_DAMAGE);
		// Only a hit that kills crushes.
		b.crushed = b.dead;
		for (final Body other : bodies) {
			// Sleeping and dead bodies do not notice.
			if (other != b && !other.dead && !other.sleeping && other.sees(b.x, b.y)) {
				other.say(other.msgAlarmJ(), other.msgAlarmE());
			}
		}
	}

	void save(final File file) throws IOException {
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
			out.writeObject(this);
		}
	}

	static Terrarium load(final File file) throws IOException, ClassNotFoundException {
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
			return (Terrarium) in.readObject();
		}
	}
}
