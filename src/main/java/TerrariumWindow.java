/*
 * Shows the field in perspective and lets the mouse act on it. main loads images, builds a
 * starting Terrarium and, on the Swing thread, a frame with the tool bar and this panel; a Timer
 * then ticks the field and repaints. A press is turned from screen to field coordinates with
 * Translate and applied with the current tool. A lift keeps the body in held until release, and
 * drag moves it. Save writes the whole field and load replaces it; the timer reads field afresh
 * each tick, so a loaded field runs at once.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/** The main window: the field seen in perspective, the hand's tool bar, and the clock. */
public class TerrariumWindow extends JPanel {
	static final long serialVersionUID = 1L;

	enum Tool {
		FOOD("Food"), BITTER("Bitter food"), SWEETS("Sweets"), HIT("Hit"), LIFT("Lift"), HAIRBAND("Hairband"), PANTS("Pants");

		final String label;

		Tool(final String label) {
			this.label = label;
		}
	}

	private static final int W = Terrarium.WIDTH;
	private static final int H = Terrarium.HEIGHT;

	Terrarium field;
	Tool tool = Tool.FOOD;
	/**
	 * The body carried by the lift tool, or null.
	 */
	Body held;
	/**
	 * A fixed name in the working directory.
	 */
	File saveFile = new File("terrarium.sav");
	final JLabel status = new JLabel();

	TerrariumWindow(final Terrarium field) {
		this.field = field;
		setPreferredSize(new java.awt.Dimension(W, H));
		setBackground(Color.DARK_GRAY);
		final MouseAdapter mouse = new MouseAdapter() {
			@Override
			public void mousePressed(final MouseEvent e) {
				press(e.getX(), e.getY());
			}
			@Override
			public void mouseDragged(final MouseEvent e) {
				drag(e.getX(), e.getY());
			}
			@Override
			public void mouseReleased(final MouseEvent e) {
				release();
			}
		};
		addMouseListener(mouse);
		addMouseMotionListener(mouse);
	}

	public static void main(final String[] args) throws IOException {
		final ClassLoader loader = TerrariumWindow.class.getClassLoader();
		Alice.loadImages(loader);
		Toilet.loadImages(loader);
		final TerrariumWindow view = new TerrariumWindow(Terrarium.create());
		SwingUtilities.invokeLater(() -> {
			final JFrame frame = new JFrame("Terrarium");
			frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			frame.add(view.toolBar(), BorderLayout.NORTH);
			frame.add(view, BorderLayout.CENTER);
			frame.pack();
			frame.setVisible(true);
			// 100 ms gives ten ticks a second. Timer events and mouse handlers both run on the
			// Swing thread, so ticks and mouse actions never overlap.
			new Timer(100, e -> {
				view.field.tick();
				view.repaint();
			}).start();
		});
	}

	JToolBar toolBar() {
		final JToolBar bar = new JToolBar();
		final ButtonGroup group = new ButtonGroup();
		for (final Tool t : Tool.values()) {
			// The current tool's button starts selected, and the group keeps exactly one selected.
			final JToggleButton button = new JToggleButton(t.label, t == tool);
			button.addActionListener(e -> tool = t);
			group.add(button);
			bar.add(button);
		}
		final JButton save = new JButton("Save");
		save.addActionListener(e -> save());
		final JButton load = new JButton("Load");
		load.addActionListener(e -> load());
		bar.add(save);
		bar.add(load);
		bar.add(status);
		return bar;
	}

	/** Applies the tool at the field point under the click. */
	void press(final int sx, final int sy) {
		final int fx = Translate.invX(sx, sy, W, H);
		final int fy = Translate.invY(sx, sy, W, H);
		if (tool == Tool.FOOD || tool == Tool.BITTER || tool == Tool.SWEETS) {
			// The three food tools share their names with Obj.Type, so valueOf maps them.
			field.objs.add(new Food(fx, fy, Obj.Type.valueOf(tool.name())));
			return;
		}
		final Body b = field.bodyAt(fx, fy);
		if (b == null) {
			return;
		}
		if (tool == Tool.HIT) {
			field.hit(b);
		} else if (tool == Tool.LIFT) {
			held = b;
			b.lifted = true;
			// z only raises the drawing; update keeps a lifted body from acting.
			b.z = Body.LIFT_HEIGHT;
			b.say(b.msgFlyingJ(), b.msgFlyingE());
		} else if (tool == Tool.HAIRBAND) {
			// Hairband and pants toggle, so a second press undoes the first.
			b.hasAccessory = !b.hasAccessory;
			if (!b.hasAccessory) {
				b.say(b.msgNoAccessoryJ(), b.msgNoAccessoryE());
			}
		} else {
			b.hasPants = !b.hasPants;
			// &= clears soiled when the pants come off.
			b.soiled &= b.hasPants;
		}
	}

	void drag(final int sx, final int sy) {
		if (held != null) {
			// Clamped to the field's bounds.
			held.x = Math.max(0, Math.min(W, Translate.invX(sx, sy, W, H)));
			held.y = Math.max(0, Math.min(H, Translate.invY(sx, sy, W, H)));
		}
	}

	void release() {
		if (held != null) {
			held.lifted = false;
			held.z = 0;
			held = null;
		}
	}

	void save() {
		try {
			field.save(saveFile);
			status.setText("Saved");
		} catch (final IOException e) {
			status.setText("Not saved: " + e.getMessage());
		}
	}

	void load() {
		// Without a save file the field is left as it is.
		if (!saveFile.exists()) {
			status.setText("Nothing saved yet");
			return;
		}
		try {
			field = Terrarium.load(saveFile);
			// held belonged to the old field, so it is dropped.
			held = null;
			status.setText("Loaded");
		} catch (final IOException | ClassNotFoundException e) {
			status.setText("Not loaded: " + e.getMessage());
		}
	}

	@Override
	protected void paintComponent(final Graphics g) {
		super.paintComponent(g);
		// The field's four corners through the same projection give the ground quadrilateral.
		final int[] xs = {sx(0, 0), sx(W, 0), sx(W, H), sx(0, H)};
		final int[] ys = {sy(0, 0), sy(W, 0), sy(W, H), sy(0, H)};
		g.setColor(new Color(120, 170, 90));
		g.fillPolygon(xs, ys, 4);
		final List<Object> all = new ArrayList<>(field.objs);
		all.addAll(field.bodies);
		// Sorting by field y draws things further down the field later, over those behind them.
		all.sort(Comparator.comparingInt(o -> o instanceof Body ? ((Body) o).y : ((Obj) o).y));
		for (final Object o : all) {
			if (o instanceof Body) {
				drawBody(g, (Body) o);
			} else {
				drawObj(g, (Obj) o);
			}
		}
	}

	private void drawObj(final Graphics g, final Obj o) {
		final int x = sx(o.x, o.y);
		final int y = sy(o.x, o.y) - o.z;
		final int size = o.getSize();
		final Image image = o.getImage();
		if (image != null) {
			// Centred across by size but vertically by the image's own height, since an image need
			// not be square.
			g.drawImage(image, x - size / 2, y - image.getHeight(this) / 2, this);
		} else {
			g.setColor(o.objType == Obj.Type.SWEETS ? Color.PINK : o.objType == Obj.Type.BITTER ? Color.BLACK : Color.ORANGE);
			g.fillOval(x - size / 2, y - size / 2, size, size);
		}
	}

	/** A body is its layers, centred on its place and raised by z; its line stands above it. */
	private void drawBody(final Graphics g, final Body b) {
		final int x = sx(b.x, b.y);
		final int y = sy(b.x, b.y) - b.z;
		final int size = b.getSize();
		for (final int kind : b.layers()) {
			// A crushed body always uses direction 0.
			final Image image = b.getImage(kind, b.crushed ? 0 : b.direction);
			if (image != null) {
				g.drawImage(image, x - size / 2, y - size / 2, this);
			}
		}
		if (b.message != null) {
			g.setColor(Color.BLACK);
			// The line is centred on the body and stands 4 pixels above its top.
			g.drawString(b.message, x - g.getFontMetrics().stringWidth(b.message) / 2, y - size / 2 - 4);
		}
	}

	private static int sx(final int x, final int y) {
		return Translate.transX(x, y, W, H);
	}

	private static int sy(final int x, final int y) {
		return Translate.transY(x, y, W, H);
	}
}
