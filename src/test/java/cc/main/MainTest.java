/*
 * Each test feeds typed lines to Server.main as standard input, captures standard output without
 * the plug-in's enable and disable lines, and compares it, sometimes with the saved config.yml
 * too. Each test starts with config.yml deleted.
 */
package cc.main;

import static java.nio.file.Files.*;
import static org.junit.Assert.assertEquals;

import java.io.*;
import java.nio.file.Path;
import org.bukkit.Server;
import org.junit.*;

public class MainTest {
	static final Path CONFIG = Path.of("plugins/ClearChat/config.yml");

	@Before
	public void removeConfig() throws IOException {
		deleteIfExists(CONFIG);
	}

	static InputStream typed(String lines) {
		return new ByteArrayInputStream(lines.getBytes());
	}

	static String run(InputStream typed) throws Exception {
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		PrintStream out = System.out;
		System.setIn(typed);
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			Server.main(null);
		} finally {
			System.setOut(out);
		}
		// (?s) lets .* span newlines; output not framed by both lines stays whole, so a failed
		// assertion shows all of it.
		return printed.toString("UTF-8").replaceAll("(?s)^ClearChat has been enabled\n(.*)ClearChat has been disabled\n$", "$1");
	}

	/**
	 * Example: cleared("b", " ", "X") gives 121 lines "[b]  " and then "[b] X".
	 */
	static String cleared(String name, String blank, String message) {
		return ("[" + name + "] " + blank + "\n").repeat(121) + "[" + name + "] " + message + "\n";
	}

	@Test
	public void globalChatClear() throws Exception {
		// Broadcasts reach players in name order, so a's and b's lines alternate.
		assertEquals("[a]  \n[b]  \n".repeat(121) + "[a] §aChat cleared!\n[b] §aChat cleared!\n", run(typed("op a\nop b\na /globalchatclear")));
	}

	@Test
	public void setMessagesAreSaved() throws Exception {
		// Each saved message keeps a trailing space, both in the reply and in config.yml.
		assertEquals("[a] §aGlobalChatClearMsg set to: &bHi \n[a] §aPlayerChatClearMsg set to: &cYo \n",
				run(typed("op a\na /setgloablchatclearmsg &bHi\na /setplayerchatclearmsg &cYo")));
		assertEquals("SetGlobalClearMessage: '&bHi '\nSetPlayerClearMessage: '&cYo '\n", readString(CONFIG));
	}

	@Test
	public void clearPlayerChat() throws Exception {
		// B finds b because the stub's player map ignores case.
		assertEquals(cleared("b", " ", "§c§aYour chat was cleared!") + "[a] §aYou have cleared b chat.\n", run(typed("op a\nop b\na /clearplayerchat B")));
	}

	@Test
	public void playerChatClearKeepsEditedConfigAndReloadReadsHandEdit() throws Exception {
		createDirectories(CONFIG.getParent());
		writeString(CONFIG, "SetPlayerClearMessage: '&dOld'");
		// Read, so edits config.yml, once the lines before it have run
		InputStream edit = new InputStream() {
			public int read() throws IOException {
				writeString(CONFIG, "SetPlayerClearMessage: '&eEdited'");
				// Returning -1 ends this stream, so SequenceInputStream moves on to the reload
				// lines.
				return -1;
			}
		};
		assertEquals(cleared("a", "", "§dOld") + "[a] §aYou have reloaded the ChatClear config!\n" + cleared("a", "", "§eEdited"),
				run(new SequenceInputStream(new SequenceInputStream(typed("op a\nop b\na /playerchatclear\n"), edit), typed("a /clearchatreload\na /playerchatclear"))));
	}

	@Test
	public void refusals() throws Exception {
		// The first line has no /word, so the console sends it; b was never opped, so it joins
		// without permission.
		assertEquals("[console] §4Only players can clear chat!\n[b] §cYou do not have permission to clear global chat!\n[a] §cPlease specify a message!\n"
				+ "[a] §cPlease specify a player.\n[a] §cCould not find player c!\n",
				run(typed("globalchatclear\nb /globalchatclear\nop a\na /setplayerchatclearmsg\na /clearplayerchat\na /clearplayerchat c")));
	}
}
