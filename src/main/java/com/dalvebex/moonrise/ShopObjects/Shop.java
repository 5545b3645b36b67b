/*
 * Builds the shop screen and tracks which dot item and which color item are currently chosen.
 * setUp fills fixed arrays of DotItem and ColorItem actors, adds them to the items group, restores
 * one saved selection of each kind, and adds hint labels and a PointsDisplay to the labels group.
 * Choices come back through select(Item), which holds one current item per kind, deselects the
 * previous one and saves the new number through AssetLoader with a flag that tells the two kinds
 * apart. getSkin and getItemColor read those current items, and setDisplayMode shows or hides both
 * groups together. setUp must run first, because every other method uses the fields it sets.
 */
package com.dalvebex.moonrise.ShopObjects;

import static com.dalvebex.moonrise.Utils.ColorUtils.toFloatColor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.dalvebex.moonrise.Helper.AssetLoader;
import com.dalvebex.moonrise.Helper.Item;
import com.dalvebex.moonrise.Interface.PointsDisplay;
import com.dalvebex.moonrise.QuestObjects.QuestLog;

public class Shop {

    /**
     * Has 35 slots. setUp fills every index from 0 to 34 in order, and each item's first
     * constructor argument equals its index.
     */
    private DotItem[] dotItems = new DotItem[35];
    /**
     * Has 48 slots, all filled by setUp in index order, again with the index as the first
     * constructor argument. The saved color selection is used directly as an index into this
     * array.
     */
    private ColorItem[] colorItems = new ColorItem[48];

    /**
     * These current items stay null until select(Item) receives an item of that kind. getSkin and
     * getItemColor dereference them without a check.
     */
    private DotItem dotSelected;
    private ColorItem colorSelected;

    /**
     * setDisplayMode switches shopItems between touchable and untouchable, but it only shows or
     * hides shopLabels.
     */
    private Group shopItems;
    private Group shopLabels;

    /**
     * Kept only so getQuestLog can hand it out; Shop's own code does not call it.
     */
    private QuestLog questLog;

    private Label infoSkins;
    private Label infoColors;


    /**
     * Each call creates a new full set of items, labels and a PointsDisplay and adds them to the
     * given groups, so calling it a second time adds duplicates. The groups and quest log are
     * stored first because select, setDisplayMode and the getters rely on them.
     */
    public void setUp(Group shopItems, Group shopLabels, QuestLog questLog) {
        this.shopItems = shopItems;
        this.shopLabels = shopLabels;
        this.questLog = questLog;

        // This key is passed to items 0 through 30. Items 31 to 34 get the value of getKey(1)
        // instead.
        int skin = AssetLoader.getKey(0);
        System.out.println(skin);

        // generate dotItems
        dotItems[0] = new DotItem(0, 0, 0, 0, skin, AssetLoader.dot, this);
        shopItems.addActor(dotItems[0]);
        // The arguments are the index, a second value that matches the index up to item 30, a
        // third value of 0 for these items, and a fourth value that climbs in steps (0, 750, 1000,
        // 1250, 1500, 1750). Then come the key read above, a texture field of AssetLoader, and
        // this shop.
        dotItems[1] = new DotItem(1, 1, 0, 750, skin, AssetLoader.cube, this);
        shopItems.addActor(dotItems[1]);
        dotItems[2] = new DotItem(2, 2, 0, 750, skin, AssetLoader.triangle, this);
        shopItems.addActor(dotItems[2]);
        dotItems[3] = new DotItem(3, 3, 0, 750, skin, AssetLoader.hexagon, this);
        shopItems.addActor(dotItems[3]);
        dotItems[4] = new DotItem(4, 4, 0, 1000, skin, AssetLoader.star, this);
        shopItems.addActor(dotItems[4]);
        dotItems[5] = new DotItem(5, 5, 0, 1000, skin, AssetLoader.heart, this);
        shopItems.addActor(dotItems[5]);
        dotItems[6] = new DotItem(6, 6, 0, 1000, skin, AssetLoader.eye, this);
        shopItems.addActor(dotItems[6]);
        dotItems[7] = new DotItem(7, 7, 0, 1000, skin, AssetLoader.caro, this);
        shopItems.addActor(dotItems[7]);
        dotItems[8] = new DotItem(8, 8, 0, 1250, skin, AssetLoader.dickbutt, this);
        shopItems.addActor(dotItems[8]);
        dotItems[9] = new DotItem(9, 9, 0, 1250, skin, AssetLoader.bunny, this);
        shopItems.addActor(dotItems[9]);
        dotItems[10] = new DotItem(10, 10, 0, 1250, skin, AssetLoader.atom, this);
        shopItems.addActor(dotItems[10]);
        dotItems[11] = new DotItem(11, 11, 0, 1250, skin, AssetLoader.butterfly, this);
        shopItems.addActor(dotItems[11]);
        dotItems[12] = new DotItem(12, 12, 0, 1250, skin, AssetLoader.radioactive, this);
        shopItems.addActor(dotItems[12]);
        dotItems[13] = new DotItem(13, 13, 0, 1250, skin, AssetLoader.anchor, this);
        shopItems.addActor(dotItems[13]);
        dotItems[14] = new DotItem(14, 14, 0, 1250, skin, AssetLoader.android, this);
        shopItems.addActor(dotItems[14]);
        dotItems[15] = new DotItem(15, 15, 0, 1250, skin, AssetLoader.bomb, this);
        shopItems.addActor(dotItems[15]);
        dotItems[16] = new DotItem(16, 16, 0, 1500, skin, AssetLoader.batman, this);
        shopItems.addActor(dotItems[16]);
        dotItems[17] = new DotItem(17, 17, 0, 1500, skin, AssetLoader.cloud, this);
        shopItems.addActor(dotItems[17]);
        dotItems[18] = new DotItem(18, 18, 0, 1500, skin, AssetLoader.clover, this);
        shopItems.addActor(dotItems[18]);
        dotItems[19] = new DotItem(19, 19, 0, 1500, skin, AssetLoader.cog, this);
        shopItems.addActor(dotItems[19]);
        dotItems[20] = new DotItem(20, 20, 0, 1500, skin, AssetLoader.crown, this);
        shopItems.addActor(dotItems[20]);
        dotItems[21] = new DotItem(21, 21, 0, 1500, skin, AssetLoader.dollar, this);
        shopItems.addActor(dotItems[21]);
        dotItems[22] = new DotItem(22, 22, 0, 1500, skin, AssetLoader.egypt, this);
        shopItems.addActor(dotItems[22]);
        dotItems[23] = new DotItem(23, 23, 0, 1500, skin, AssetLoader.hazard, this);
        shopItems.addActor(dotItems[23]);
        dotItems[24] = new DotItem(24, 24, 0, 1500, skin, AssetLoader.infinite, this);
        shopItems.addActor(dotItems[24]);
        dotItems[25] = new DotItem(25, 25, 0, 1500, skin, AssetLoader.peace, this);
        shopItems.addActor(dotItems[25]);
        dotItems[26] = new DotItem(26, 26, 0, 1500, skin, AssetLoader.piek, this);
        shopItems.addActor(dotItems[26]);
        dotItems[27] = new DotItem(27, 27, 0, 1500, skin, AssetLoader.rebels, this);
        shopItems.addActor(dotItems[27]);
        dotItems[28] = new DotItem(28, 28, 0, 1750, skin, AssetLoader.repeat, this);
        shopItems.addActor(dotItems[28]);
        dotItems[29] = new DotItem(29, 29, 0, 1750, skin, AssetLoader.swirl, this);
        shopItems.addActor(dotItems[29]);
        dotItems[30] = new DotItem(30, 30, 0, 1750, skin, AssetLoader.tree, this);
        shopItems.addActor(dotItems[30]);
        // From here the key is re-read with argument 1. The second constructor value restarts at 0
        // and the third becomes 1, so items 31 to 34 get the pairs (0,1), (1,1), (2,1) and (3,1).
        skin = AssetLoader.getKey(1);
        dotItems[31] = new DotItem(31, 0, 1, 1750, skin, AssetLoader.snowflake, this);
        shopItems.addActor(dotItems[31]);
        dotItems[32] = new DotItem(32, 1, 1, 1750, skin, AssetLoader.panda, this);
        shopItems.addActor(dotItems[32]);
        dotItems[33] = new DotItem(33, 2, 1, 1750, skin, AssetLoader.flower, this);
        shopItems.addActor(dotItems[33]);
        dotItems[34] = new DotItem(34, 3, 1, 1750, skin, AssetLoader.frisbee, this);
        shopItems.addActor(dotItems[34]);

        // The first saved selection is used as a raw array index, so it must lie in 0..34. This
        // call comes after all 35 slots are filled, so any value in that range finds an item.
        dotItems[AssetLoader.getSelections()[0]].select();


        // The arguments are the index, a second value (0 for this first item, then tiers of 100,
        // 250 and 500), an array of colors, and this shop. Each toFloatColor call takes three
        // channel values written on a 0–255 scale, then 1 as its last argument.
        colorItems[0] = new ColorItem(0, 0, new Color[] {
                toFloatColor(255, 255, 255, 1)
        }, this);
        shopItems.addActor(colorItems[0]);
        colorItems[1] = new ColorItem(1, 100, new Color[] {
                toFloatColor(0, 0, 0, 1)
        }, this);
        shopItems.addActor(colorItems[1]);
        colorItems[2] = new ColorItem(2, 100, new Color[] {
                toFloatColor(136, 136, 136, 1)
        }, this);
        shopItems.addActor(colorItems[2]);
        colorItems[3] = new ColorItem(3, 100, new Color[] {
                toFloatColor(178, 178, 178, 1)
        }, this);
        shopItems.addActor(colorItems[3]);
        colorItems[4] = new ColorItem(4, 100, new Color[] {
                toFloatColor(191, 0, 0, 1)
        }, this);
        shopItems.addActor(colorItems[4]);
        colorItems[5] = new ColorItem(5, 100, new Color[] {
                toFloatColor(0, 191, 0, 1)
        }, this);
        shopItems.addActor(colorItems[5]);
        colorItems[6] = new ColorItem(6, 100, new Color[] {
                toFloatColor(0, 0, 191, 1)
        }, this);
        shopItems.addActor(colorItems[6]);
        colorItems[7] = new ColorItem(7, 100, new Color[] {
                toFloatColor(191, 191, 0, 1)
        }, this);
        shopItems.addActor(colorItems[7]);
        colorItems[8] = new ColorItem(8, 250, new Color[] {
                toFloatColor(191, 0, 191, 1)
        }, this);
        shopItems.addActor(colorItems[8]);
        colorItems[9] = new ColorItem(9, 250, new Color[] {
                toFloatColor(0, 191, 191, 1)
        }, this);
        shopItems.addActor(colorItems[9]);
        colorItems[10] = new ColorItem(10, 250, new Color[] {
                toFloatColor(191, 75, 0, 1)
        }, this);
        shopItems.addActor(colorItems[10]);
        colorItems[11] = new ColorItem(11, 250, new Color[] {
                toFloatColor(75, 0, 191, 1)
        }, this);
        shopItems.addActor(colorItems[11]);
        colorItems[12] = new ColorItem(12, 250, new Color[] {
                toFloatColor(191, 0, 75, 1)
        }, this);
        shopItems.addActor(colorItems[12]);
        colorItems[13] = new ColorItem(13, 250, new Color[] {
                toFloatColor(75, 191, 0, 1)
        }, this);
        shopItems.addActor(colorItems[13]);
        colorItems[14] = new ColorItem(14, 250, new Color[] {
                toFloatColor(0, 191, 75, 1)
        }, this);
        shopItems.addActor(colorItems[14]);
        colorItems[15] = new ColorItem(15, 250, new Color[] {
                toFloatColor(0, 75, 191, 1)
        }, this);
        shopItems.addActor(colorItems[15]);
        colorItems[16] = new ColorItem(16, 250, new Color[] {
                toFloatColor(91, 0, 0, 1)
        }, this);
        shopItems.addActor(colorItems[16]);
        colorItems[17] = new ColorItem(17, 250, new Color[] {
                toFloatColor(0, 91, 0, 1)
        }, this);
        shopItems.addActor(colorItems[17]);
        colorItems[18] = new ColorItem(18, 250, new Color[] {
                toFloatColor(0, 0, 91, 1)
        }, this);
        shopItems.addActor(colorItems[18]);
        colorItems[19] = new ColorItem(19, 250, new Color[] {
                toFloatColor(91, 91, 0, 1)
        }, this);
        shopItems.addActor(colorItems[19]);
        colorItems[20] = new ColorItem(20, 250, new Color[] {
                toFloatColor(91, 0, 91, 1)
        }, this);
        shopItems.addActor(colorItems[20]);
        colorItems[21] = new ColorItem(21, 250, new Color[] {
                toFloatColor(0, 91, 91, 1)
        }, this);
        shopItems.addActor(colorItems[21]);
        colorItems[22] = new ColorItem(22, 250, new Color[] {
                toFloatColor(91, 40, 0, 1)
        }, this);
        shopItems.addActor(colorItems[22]);
        colorItems[23] = new ColorItem(23, 250, new Color[] {
                toFloatColor(40, 0, 91, 1)
        }, this);
        shopItems.addActor(colorItems[23]);
        colorItems[24] = new ColorItem(24, 250, new Color[] {
                toFloatColor(91, 0, 40, 1)
        }, this);
        shopItems.addActor(colorItems[24]);
        colorItems[25] = new ColorItem(25, 250, new Color[] {
                toFloatColor(40, 91, 0, 1)
        }, this);
        shopItems.addActor(colorItems[25]);
        colorItems[26] = new ColorItem(26, 250, new Color[] {
                toFloatColor(0, 91, 40, 1)
        }, this);
        shopItems.addActor(colorItems[26]);
        colorItems[27] = new ColorItem(27, 250, new Color[] {
                toFloatColor(0, 40, 91, 1)
        }, this);
        shopItems.addActor(colorItems[27]);
        colorItems[28] = new ColorItem(28, 250, new Color[] {
                toFloatColor(204, 102, 102, 1)
        }, this);
        shopItems.addActor(colorItems[28]);
        colorItems[29] = new ColorItem(29, 250, new Color[] {
                toFloatColor(0, 204, 102, 1)
        }, this);
        shopItems.addActor(colorItems[29]);
        colorItems[30] = new ColorItem(30, 250, new Color[] {
                toFloatColor(0, 102, 204, 1)
        }, this);
        shopItems.addActor(colorItems[30]);
        colorItems[31] = new ColorItem(31, 250, new Color[] {
                toFloatColor(204, 204, 102, 1)
        }, this);
        shopItems.addActor(colorItems[31]);
        colorItems[32] = new ColorItem(32, 250, new Color[] {
                toFloatColor(204, 102, 204, 1)
        }, this);
        shopItems.addActor(colorItems[32]);
        colorItems[33] = new ColorItem(33, 250, new Color[] {
                toFloatColor(0, 204, 204, 1)
        }, this);
        shopItems.addActor(colorItems[33]);
        colorItems[34] = new ColorItem(34, 250, new Color[] {
                toFloatColor(204, 150, 102, 1)
        }, this);
        shopItems.addActor(colorItems[34]);
        colorItems[35] = new ColorItem(35, 250, new Color[] {
                toFloatColor(150, 102, 204, 1)
        }, this);
        shopItems.addActor(colorItems[35]);
        colorItems[36] = new ColorItem(36, 250, new Color[] {
                toFloatColor(204, 102, 150, 1)
        }, this);
        shopItems.addActor(colorItems[36]);
        colorItems[37] = new ColorItem(37, 250, new Color[] {
                toFloatColor(150, 204, 102, 1)
        }, this);
        shopItems.addActor(colorItems[37]);
        colorItems[38] = new ColorItem(38, 250, new Color[] {
                toFloatColor(0, 204, 150, 1)
        }, this);
        shopItems.addActor(colorItems[38]);
        colorItems[39] = new ColorItem(39, 250, new Color[] {
                toFloatColor(0, 150, 204, 1)
        }, this);
        shopItems.addActor(colorItems[39]);
        // Items 0 to 39 hold one color each. From this index on, each array holds several entries:
        // two, three or six.
        colorItems[40] = new ColorItem(40, 500, new Color[] {
                toFloatColor(255, 255, 255, 1),
                toFloatColor(0, 0, 0, 1)
        }, this);
        shopItems.addActor(colorItems[40]);
        colorItems[41] = new ColorItem(41, 500, new Color[] {
                toFloatColor(191, 191, 0, 1),
                toFloatColor(0, 0, 0, 1)
        }, this);
        shopItems.addActor(colorItems[41]);
        colorItems[42] = new ColorItem(42, 500, new Color[] {
                toFloatColor(191, 0, 0, 1),
                toFloatColor(0, 0, 191, 1)
        }, this);
        shopItems.addActor(colorItems[42]);
        colorItems[43] = new ColorItem(43, 500, new Color[] {
                toFloatColor(191, 0, 0, 1),
                toFloatColor(191, 191, 0, 1),
                toFloatColor(0, 191, 0, 1),
                toFloatColor(0, 191, 191, 1),
                toFloatColor(0, 0, 191, 1),
                toFloatColor(191, 0, 191, 1)
        }, this);
        shopItems.addActor(colorItems[43]);
        colorItems[44] = new ColorItem(44, 500, new Color[] {
                toFloatColor(0, 0, 191, 1),
                toFloatColor(191, 0, 0, 1),
                toFloatColor(255, 255, 255, 1)
        }, this);
        shopItems.addActor(colorItems[44]);
        colorItems[45] = new ColorItem(45, 500, new Color[] {
                toFloatColor(191, 191, 0, 1),
                toFloatColor(191, 0, 0, 1),
                toFloatColor(0, 0, 0, 1)
        }, this);
        shopItems.addActor(colorItems[45]);
        colorItems[46] = new ColorItem(46, 500, new Color[] {
                toFloatColor(191, 0, 0, 1),
                toFloatColor(255, 255, 255, 1)
        }, this);
        shopItems.addActor(colorItems[46]);
        colorItems[47] = new ColorItem(47, 500, new Color[] {
                toFloatColor(0, 191, 0, 1),
                toFloatColor(191, 191, 0, 1)
        }, this);
        shopItems.addActor(colorItems[47]);

        // The second saved selection indexes colorItems, so it must lie in 0..47. It runs only
        // after all 48 slots are filled.
        colorItems[AssetLoader.getSelections()[1]].select();

        // Hint Label
        infoSkins = new Label("Tap and hold to buy", AssetLoader.skin);
        // 120*9/2 is integer arithmetic giving 540, which is half of the 1080-unit width (120*9)
        // that ShopPageChanger also spans. Zero-size bounds with center alignment place the text
        // around the point (540, -280). The 0.7 alpha dims it.
        infoSkins.setBounds(120*9/2, -280, 0, 0);
        infoSkins.setColor(1, 1, 1, 0.7f);
        infoSkins.setFontScale(0.4f);
        infoSkins.setAlignment(Align.center);
        shopLabels.addActor(infoSkins);

        infoColors = new Label("Tap and hold to swap color", AssetLoader.skin);
        // This uses the same styling as the skins hint, placed 2060 units lower at y = -2340.
        infoColors.setBounds(120*9/2, -2340, 0, 0);
        infoColors.setColor(1, 1, 1, 0.7f);
        infoColors.setFontScale(0.4f);
        infoColors.setAlignment(Align.center);
        shopLabels.addActor(infoColors);


        // Points display
        PointsDisplay pointsDisplay = new PointsDisplay();
        shopLabels.addActor(pointsDisplay);
    }

    /**
     * Each branch replaces only the current item of its own kind, and an Item of neither type
     * changes nothing. The previous item is told to deselect before its reference is overwritten.
     * The saved flag is true for dot items and false for color items.
     */
    public void select(Item selection) {
        if (selection instanceof DotItem) {
            if (dotSelected != null)
                dotSelected.deselect();
            dotSelected = (DotItem)selection;
            AssetLoader.saveSelection(dotSelected.getNumber(), true);
        }
        if (selection instanceof ColorItem) {
            if (colorSelected != null)
                colorSelected.deselect();
            colorSelected = (ColorItem)selection;
            AssetLoader.saveSelection(colorSelected.getNumber(), false);
        }
    }

    public QuestLog getQuestLog() {
        return questLog;
    }

    /**
     * Making shopItems untouchable as well as invisible keeps its items from taking input while
     * the shop is hidden. shopLabels only has its visibility switched.
     */
    public void setDisplayMode(boolean visible) {
        if (visible) {
            shopItems.setTouchable(Touchable.enabled);
            shopItems.setVisible(true);
            shopLabels.setVisible(true);
        } else {
            shopItems.setTouchable(Touchable.disabled);
            shopItems.setVisible(false);
            shopLabels.setVisible(false);
        }
    }

    /**
     * This throws a NullPointerException if no DotItem has passed through select(Item) yet.
     */
    public TextureRegion getSkin() {
        return dotSelected.getSkin();
    }

    /**
     * This throws a NullPointerException if no ColorItem has passed through select(Item) yet.
     */
    public Color[] getItemColor() {
        return colorSelected.getItemColor();
    }
    public Group getLabelGroup() { return shopLabels; }


}
