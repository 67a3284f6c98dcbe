/*
 * Screen for editing one wireless tile's channel. Six buttons step a working value by 1, 10 or 100
 * either way, and a text field shows the value and accepts typed numbers; updateChannel clamps
 * every change to 0–3999. Each frame, func_73863_a reconciles the field with currentChannel. It
 * adopts the tile's channel if that changed since it was last seen, so an outside change overrides
 * local edits. When func_73874_b runs, the final value is sent to the server in a packet of type 2
 * together with the tile.
 */
package pl.norsalin.stackalizer.gui;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;

import org.lwjgl.input.Keyboard;

import pl.norsalin.lib.net.PacketSender;
import pl.norsalin.stackalizer.Stackalizer;
import pl.norsalin.stackalizer.tileentity.TileEntityWireless;

public class GuiFrequency extends GuiScreen {
    private int xSize = 176;
    private int ySize = 60;
    private int guiLeft;
    private int guiTop;
    /**
     * currentChannel is the value shown and sent; lastWirelessChannel is the tile channel last
     * seen, used to notice changes made elsewhere.
     */
    private int currentChannel;
    private int lastWirelessChannel;

    public TileEntityWireless wireless;
    private GuiTextField freqField;
    
    public GuiFrequency(TileEntityWireless wireless) {
        this.wireless = wireless;
    }

    /**
     * Step per button, indexed by button id: ids 0 to 5, built in func_73866_w_, map to -1, +1,
     * -10, +10, -100, +100.
     */
    private static final int CHANGES[] = new int[] {-1, 1, -10, 10, -100, 100};

    public void func_73866_w_() {
        super.func_73866_w_();
        // Centers a 176 by 60 box, e.g. a field_73880_f of 427 gives (427 - 176) / 2 = 125 with
        // integer division.
        this.guiLeft = (this.field_73880_f - this.xSize) / 2;
        this.guiTop = (this.field_73881_g - this.ySize) / 2;
        this.field_73887_h.clear();
        Keyboard.enableRepeatEvents(true);
        this.field_73887_h.add(new GuiButton(0, this.field_73880_f / 2 - 46  + 7, this.field_73881_g / 2 - 10, 16, 20, "-"));
        this.field_73887_h.add(new GuiButton(1, this.field_73880_f / 2 + 23, this.field_73881_g / 2 - 10, 16, 20, "+"));
        this.field_73887_h.add(new GuiButton(2, this.field_73880_f / 2 - 46 - 3 - 32 + 7, this.field_73881_g / 2 - 10, 32, 20, "-10"));
        this.field_73887_h.add(new GuiButton(3, this.field_73880_f / 2 + 23 + 16 + 3, this.field_73881_g / 2 - 10, 32, 20, "+10"));
        this.field_73887_h.add(new GuiButton(4, this.field_73880_f / 2 - 46 - 6 - 72 + 7, this.field_73881_g / 2 - 10, 40, 20, "-100"));
        this.field_73887_h.add(new GuiButton(5, this.field_73880_f / 2 + 23 + 48 + 6, this.field_73881_g / 2 - 10, 40, 20, "+100"));
        // The field must exist before updateChannel runs below, since that writes into it.
        this.freqField = new GuiTextField(this.field_73886_k, this.field_73880_f / 2 - 20, this.field_73881_g / 2 - 8, 40, 16);
        this.currentChannel = wireless.getChannel();
        this.lastWirelessChannel = wireless.getChannel();
        this.updateChannel();
    }

    public void func_73874_b() {
        Keyboard.enableRepeatEvents(false);
        PacketSender sender = new PacketSender(Stackalizer.prefix, 2);

        try {
            sender.stream.writeTileEntity(wireless);
            // Payload order is tile first, then the channel int.
            sender.stream.writeInt(this.currentChannel);
            sender.sendServer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clamps into 0–3999 and rewrites the field, e.g. 3995 plus 10 gives 4005, shown as 3999, and
     * -5 becomes 0.
     */
    private void updateChannel() {
        if(this.currentChannel < 0)
            this.currentChannel = 0;
        if(this.currentChannel > 3999)
            this.currentChannel = 3999;
        this.freqField.func_73782_a(this.currentChannel + "");
    }

    public void setChannel(int channel) {
        this.currentChannel = channel;
        this.updateChannel();
    }

    protected void func_73875_a(GuiButton button) {
        // Only buttons whose field_73742_g is set change the value; the button id picks the step
        // from CHANGES.
        if(button.field_73742_g) {
            this.currentChannel += CHANGES[button.field_73741_f];
            this.updateChannel();
        }
    }

    protected void func_73869_a(char typedChar, int keyCode) {
        super.func_73869_a(typedChar, keyCode);

        if(keyCode == Keyboard.KEY_RETURN)
            super.func_73869_a(' ', Keyboard.KEY_ESCAPE); // enter acts like escape and closes the screen

        freqField.func_73802_a(typedChar, keyCode);
    }

    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) {
        super.func_73864_a(mouseX, mouseY, mouseButton);

        freqField.func_73793_a(mouseX, mouseY, mouseButton);
    }

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        this.func_73873_v_();

        try {
            // Empty or non-numeric text makes parseInt throw, which is swallowed, so
            // currentChannel keeps its last valid value; typing 5000 is clamped and the field
            // rewritten to 3999.
            if (Integer.parseInt(freqField.func_73781_b()) != currentChannel) {
                currentChannel = Integer.parseInt(freqField.func_73781_b());
                this.updateChannel();
            }
        } catch(Exception e) {}
        
        // A channel change on the tile since the last frame replaces whatever was typed.
        if(wireless.getChannel() != lastWirelessChannel) {
            lastWirelessChannel = wireless.getChannel();
            currentChannel = wireless.getChannel();
            this.updateChannel();
        }
        
        this.func_73732_a(this.field_73886_k, "Frequency:", this.field_73880_f / 2, this.field_73881_g / 2 - 21, 14737632);
        
        freqField.func_73795_f();
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }
}
