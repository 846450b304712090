package com.s.factories;

import com.s.parsing.ParseContext;
import com.s.tlv.*;

import java.util.function.BiFunction;
import java.util.function.Function;

// The factories of the registries that create only their tag's data object.

class TagFactory implements FactoryRegistry.Factory {
    private final Function<ParseContext, Step> create;

    TagFactory(Function<ParseContext, Step> create) {
        this.create = create;
    }

    @Override
    public Step get(ParseContext connect) {
        return create.apply(connect);
    }
}

class ConnectorTagFactory implements ConnectorRegistry.ConnectorFactory {
    private final BiFunction<ParseContext, Step, Step> create;

    ConnectorTagFactory(BiFunction<ParseContext, Step, Step> create) {
        this.create = create;
    }

    @Override
    public Step get(ParseContext connect, Step child) {
        return create.apply(connect, child);
    }
}

final class Tag9F03Factory extends TagFactory { Tag9F03Factory() { super(Tag9F03::new); } }
final class Tag9F53Factory extends TagFactory { Tag9F53Factory() { super(Tag9F53::new); } }
final class Tag5F2AFactory extends TagFactory { Tag5F2AFactory() { super(Tag5F2A::new); } }
final class Tag5F36Factory extends TagFactory { Tag5F36Factory() { super(Tag5F36::new); } }
final class TagDF810CFactory extends TagFactory { TagDF810CFactory() { super(TagDF810C::new); } }
final class Tag9F15Factory extends TagFactory { Tag9F15Factory() { super(Tag9F15::new); } }
final class Tag9F01Factory extends TagFactory { Tag9F01Factory() { super(Tag9F01::new); } }
final class Tag9F7CFactory extends TagFactory { Tag9F7CFactory() { super(Tag9F7C::new); } }
final class Tag9F16Factory extends TagFactory { Tag9F16Factory() { super(Tag9F16::new); } }
final class Tag9F1AFactory extends TagFactory { Tag9F1AFactory() { super(Tag9F1A::new); } }
final class Tag9F1CFactory extends TagFactory { Tag9F1CFactory() { super(Tag9F1C::new); } }
final class Tag9F4EFactory extends TagFactory { Tag9F4EFactory() { super(Tag9F4E::new); } }
final class Tag9F1EFactory extends TagFactory { Tag9F1EFactory() { super(Tag9F1E::new); } }
final class TagDF8132Factory extends TagFactory { TagDF8132Factory() { super(TagDF8132::new); } }
final class TagDF8133Factory extends TagFactory { TagDF8133Factory() { super(TagDF8133::new); } }
final class TagDF8136Factory extends TagFactory { TagDF8136Factory() { super(TagDF8136::new); } }
final class TagDF811AFactory extends TagFactory { TagDF811AFactory() { super(TagDF811A::new); } }
final class Tag9F40Factory extends TagFactory { Tag9F40Factory() { super(Tag9F40::new); } }
final class Tag9F35Factory extends TagFactory { Tag9F35Factory() { super(Tag9F35::new); } }
final class TagDF8127Factory extends TagFactory { TagDF8127Factory() { super(TagDF8127::new); } }
final class TagDF8130Factory extends TagFactory { TagDF8130Factory() { super(TagDF8130::new); } }
final class TagDF812DFactory extends TagFactory { TagDF812DFactory() { super(TagDF812D::new); } }
final class Tag9F6DFactory extends TagFactory { Tag9F6DFactory() { super(Tag9F6D::new); } }
final class TagFF000001Factory extends TagFactory { TagFF000001Factory() { super(TagFF000001::new); } }
final class TagDF8120Factory extends TagFactory { TagDF8120Factory() { super(TagDF8120::new); } }
final class TagDF8121Factory extends TagFactory { TagDF8121Factory() { super(TagDF8121::new); } }
final class TagDF8122Factory extends TagFactory { TagDF8122Factory() { super(TagDF8122::new); } }
final class TagDF8126Factory extends TagFactory { TagDF8126Factory() { super(TagDF8126::new); } }
final class TagDF8125Factory extends TagFactory { TagDF8125Factory() { super(TagDF8125::new); } }
final class TagDF8124Factory extends TagFactory { TagDF8124Factory() { super(TagDF8124::new); } }
final class TagDF8123Factory extends TagFactory { TagDF8123Factory() { super(TagDF8123::new); } }
final class TagDF811BFactory extends TagFactory { TagDF811BFactory() { super(TagDF811B::new); } }
final class TagDF8118Factory extends TagFactory { TagDF8118Factory() { super(TagDF8118::new); } }
final class TagDF8119Factory extends TagFactory { TagDF8119Factory() { super(TagDF8119::new); } }
final class TagDF811FFactory extends TagFactory { TagDF811FFactory() { super(TagDF811F::new); } }
final class TagFF000002Factory extends TagFactory { TagFF000002Factory() { super(TagFF000002::new); } }
final class Tag9F09Factory extends TagFactory { Tag9F09Factory() { super(Tag9F09::new); } }
final class TagDF811EFactory extends TagFactory { TagDF811EFactory() { super(TagDF811E::new); } }
final class TagDF812CFactory extends TagFactory { TagDF812CFactory() { super(TagDF812C::new); } }
final class TagDF8117Factory extends TagFactory { TagDF8117Factory() { super(TagDF8117::new); } }
final class TagDF8129Factory extends TagFactory { TagDF8129Factory() { super(TagDF8129::new); } }
final class TagDF8115Factory extends TagFactory { TagDF8115Factory() { super(TagDF8115::new); } }
final class TagDF8116Factory extends TagFactory { TagDF8116Factory() { super(TagDF8116::new); } }
final class TagFF8106Factory extends TagFactory { TagFF8106Factory() { super(TagFF8106::new); } }
final class Tag9F34Factory extends TagFactory { Tag9F34Factory() { super(Tag9F34::new); } }
final class Tag95Factory extends TagFactory { Tag95Factory() { super(Tag95::new); } }
final class Tag9F33Factory extends TagFactory { Tag9F33Factory() { super(Tag9F33::new); } }
final class TagDF8307Factory extends TagFactory { TagDF8307Factory() { super(TagDF8307::new); } }
final class TagDF8111Factory extends TagFactory { TagDF8111Factory() { super(TagDF8111::new); } }
final class Tag5F57Factory extends TagFactory { Tag5F57Factory() { super(Tag5F57::new); } }
final class TagDF8107Factory extends TagFactory { TagDF8107Factory() { super(TagDF8107::new); } }
final class TagDF8106Factory extends TagFactory { TagDF8106Factory() { super(TagDF8106::new); } }
final class TagFF8105Factory extends TagFactory { TagFF8105Factory() { super(TagFF8105::new); } }
final class TagDF8131Factory extends TagFactory { TagDF8131Factory() { super(TagDF8131::new); } }
final class TagDF810EFactory extends TagFactory { TagDF810EFactory() { super(TagDF810E::new); } }
final class TagDF810FFactory extends TagFactory { TagDF810FFactory() { super(TagDF810F::new); } }
final class TagDF8110Factory extends TagFactory { TagDF8110Factory() { super(TagDF8110::new); } }
final class TagDF8114Factory extends TagFactory { TagDF8114Factory() { super(TagDF8114::new); } }
final class TagDF8137Factory extends TagFactory { TagDF8137Factory() { super(TagDF8137::new); } }
final class TagDF8112Factory extends TagFactory { TagDF8112Factory() { super(TagDF8112::new); } }
final class TagFF8103Factory extends TagFactory { TagFF8103Factory() { super(TagFF8103::new); } }
final class TagFF8102Factory extends TagFactory { TagFF8102Factory() { super(TagFF8102::new); } }
final class TagDF8301Factory extends TagFactory { TagDF8301Factory() { super(TagDF8301::new); } }
final class Tag9F1DFactory extends TagFactory { Tag9F1DFactory() { super(Tag9F1D::new); } }
final class Tag9AFactory extends TagFactory { Tag9AFactory() { super(Tag9A::new); } }
final class Tag9F21Factory extends TagFactory { Tag9F21Factory() { super(Tag9F21::new); } }
final class Tag9F37Factory extends TagFactory { Tag9F37Factory() { super(Tag9F37::new); } }
final class Tag9F6AFactory extends TagFactory { Tag9F6AFactory() { super(Tag9F6A::new); } }
final class TagFF00000DFactory extends TagFactory { TagFF00000DFactory() { super(TagFF00000D::new); } }
final class TagFF00000FFactory extends TagFactory { TagFF00000FFactory() { super(TagFF00000F::new); } }
final class TagFF00000CFactory extends TagFactory { TagFF00000CFactory() { super(TagFF00000C::new); } }
final class TagFF000010Factory extends TagFactory { TagFF000010Factory() { super(TagFF000010::new); } }
final class TagFF000011Factory extends TagFactory { TagFF000011Factory() { super(TagFF000011::new); } }
final class TagFF000012Factory extends TagFactory { TagFF000012Factory() { super(TagFF000012::new); } }
final class TagFF000013Factory extends TagFactory { TagFF000013Factory() { super(TagFF000013::new); } }
final class TagFF000014Factory extends TagFactory { TagFF000014Factory() { super(TagFF000014::new); } }
final class TagFF000015Factory extends TagFactory { TagFF000015Factory() { super(TagFF000015::new); } }
final class TagFF000016Factory extends TagFactory { TagFF000016Factory() { super(TagFF000016::new); } }
final class TagFF000017Factory extends TagFactory { TagFF000017Factory() { super(TagFF000017::new); } }
final class TagFF000018Factory extends TagFactory { TagFF000018Factory() { super(TagFF000018::new); } }
final class TagDF8108Factory extends TagFactory { TagDF8108Factory() { super(TagDF8108::new); } }
final class TagDF61Factory extends TagFactory { TagDF61Factory() { super(TagDF61::new); } }
final class TagDF60Factory extends TagFactory { TagDF60Factory() { super(TagDF60::new); } }
final class TagDF8109Factory extends TagFactory { TagDF8109Factory() { super(TagDF8109::new); } }
final class TagDF62Factory extends TagFactory { TagDF62Factory() { super(TagDF62::new); } }
final class TagDF810AFactory extends TagFactory { TagDF810AFactory() { super(TagDF810A::new); } }
final class TagDF63Factory extends TagFactory { TagDF63Factory() { super(TagDF63::new); } }
final class Tag9F5CFactory extends TagFactory { Tag9F5CFactory() { super(Tag9F5C::new); } }
final class TagDF810BFactory extends TagFactory { TagDF810BFactory() { super(TagDF810B::new); } }
final class TagDF810DFactory extends TagFactory { TagDF810DFactory() { super(TagDF810D::new); } }
final class TagDF8128Factory extends TagFactory { TagDF8128Factory() { super(TagDF8128::new); } }
final class Tag5F24Factory extends ConnectorTagFactory { Tag5F24Factory() { super(Tag5F24::new); } }
final class Tag9F6BFactory extends ConnectorTagFactory { Tag9F6BFactory() { super(Tag9F6B::new); } }
final class TagDF8302Factory extends ConnectorTagFactory { TagDF8302Factory() { super(TagDF8302::new); } }
final class Tag9F07Factory extends ConnectorTagFactory { Tag9F07Factory() { super(Tag9F07::new); } }
final class Tag5F30Factory extends ConnectorTagFactory { Tag5F30Factory() { super(Tag5F30::new); } }
final class Tag8CFactory extends ConnectorTagFactory { Tag8CFactory() { super(Tag8C::new); } }
final class Tag8EFactory extends ConnectorTagFactory { Tag8EFactory() { super(Tag8E::new); } }
final class Tag9F5DFactory extends ConnectorTagFactory { Tag9F5DFactory() { super(Tag9F5D::new); } }
final class Tag9F69Factory extends ConnectorTagFactory { Tag9F69Factory() { super(Tag9F69::new); } }
final class Tag9F46Factory extends ConnectorTagFactory { Tag9F46Factory() { super(Tag9F46::new); } }
final class Tag9F12Factory extends ConnectorTagFactory { Tag9F12Factory() { super(Tag9F12::new); } }
final class Tag80Factory extends ConnectorTagFactory { Tag80Factory() { super(Tag80::new); } }
final class Tag77Factory extends ConnectorTagFactory { Tag77Factory() { super(Tag77::new); } }
final class Tag9F36Factory extends ConnectorTagFactory { Tag9F36Factory() { super(Tag9F36::new); } }
final class Tag9F32Factory extends ConnectorTagFactory { Tag9F32Factory() { super(Tag9F32::new); } }
final class Tag9F08Factory extends ConnectorTagFactory { Tag9F08Factory() { super(Tag9F08::new); } }
final class TagDF4BFactory extends ConnectorTagFactory { TagDF4BFactory() { super(TagDF4B::new); } }
final class Tag82Factory extends ConnectorTagFactory { Tag82Factory() { super(Tag82::new); } }
final class Tag56Factory extends ConnectorTagFactory { Tag56Factory() { super(Tag56::new); } }
final class Tag50Factory extends ConnectorTagFactory { Tag50Factory() { super(Tag50::new); } }
final class Tag9F63Factory extends ConnectorTagFactory { Tag9F63Factory() { super(Tag9F63::new); } }
final class Tag9F44Factory extends ConnectorTagFactory { Tag9F44Factory() { super(Tag9F44::new); } }
final class Tag9F66Factory extends ConnectorTagFactory { Tag9F66Factory() { super(Tag9F66::new); } }
final class Tag9F20Factory extends ConnectorTagFactory { Tag9F20Factory() { super(Tag9F20::new); } }
final class Tag9F1FFactory extends ConnectorTagFactory { Tag9F1FFactory() { super(Tag9F1F::new); } }
final class Tag9F10Factory extends ConnectorTagFactory { Tag9F10Factory() { super(Tag9F10::new); } }
final class TagA5Factory extends ConnectorTagFactory { TagA5Factory() { super(TagA5::new); } }
final class Tag5AFactory extends ConnectorTagFactory { Tag5AFactory() { super(Tag5A::new); } }
final class Tag9F4DFactory extends ConnectorTagFactory { Tag9F4DFactory() { super(Tag9F4D::new); } }
final class Tag9F64Factory extends ConnectorTagFactory { Tag9F64Factory() { super(Tag9F64::new); } }
final class Tag9F67Factory extends ConnectorTagFactory { Tag9F67Factory() { super(Tag9F67::new); } }
final class Tag9F0FFactory extends ConnectorTagFactory { Tag9F0FFactory() { super(Tag9F0F::new); } }
final class Tag94Factory extends ConnectorTagFactory { Tag94Factory() { super(Tag94::new); } }
final class Tag9F4CFactory extends ConnectorTagFactory { Tag9F4CFactory() { super(Tag9F4C::new); } }
final class Tag70Factory extends ConnectorTagFactory { Tag70Factory() { super(Tag70::new); } }
final class Tag9F42Factory extends ConnectorTagFactory { Tag9F42Factory() { super(Tag9F42::new); } }
final class Tag6FFactory extends ConnectorTagFactory { Tag6FFactory() { super(Tag6F::new); } }
final class Tag9F11Factory extends ConnectorTagFactory { Tag9F11Factory() { super(Tag9F11::new); } }
final class Tag9F47Factory extends ConnectorTagFactory { Tag9F47Factory() { super(Tag9F47::new); } }
final class Tag90Factory extends ConnectorTagFactory { Tag90Factory() { super(Tag90::new); } }
final class Tag5F2DFactory extends ConnectorTagFactory { Tag5F2DFactory() { super(Tag5F2D::new); } }
final class TagDF8303Factory extends ConnectorTagFactory { TagDF8303Factory() { super(TagDF8303::new); } }
final class Tag9F50Factory extends ConnectorTagFactory { Tag9F50Factory() { super(Tag9F50::new); } }
final class Tag9F0DFactory extends ConnectorTagFactory { Tag9F0DFactory() { super(Tag9F0D::new); } }
final class Tag9F0EFactory extends ConnectorTagFactory { Tag9F0EFactory() { super(Tag9F0E::new); } }
final class Tag87Factory extends ConnectorTagFactory { Tag87Factory() { super(Tag87::new); } }
final class TagBF0CFactory extends ConnectorTagFactory { TagBF0CFactory() { super(TagBF0C::new); } }
final class Tag9F62Factory extends ConnectorTagFactory { Tag9F62Factory() { super(Tag9F62::new); } }
final class Tag9F65Factory extends ConnectorTagFactory { Tag9F65Factory() { super(Tag9F65::new); } }
final class TagDF8305Factory extends ConnectorTagFactory { TagDF8305Factory() { super(TagDF8305::new); } }
final class Tag57Factory extends ConnectorTagFactory { Tag57Factory() { super(Tag57::new); } }
final class Tag9F48Factory extends ConnectorTagFactory { Tag9F48Factory() { super(Tag9F48::new); } }
final class Tag9F38Factory extends ConnectorTagFactory { Tag9F38Factory() { super(Tag9F38::new); } }
final class Tag9F24Factory extends ConnectorTagFactory { Tag9F24Factory() { super(Tag9F24::new); } }
final class Tag5F25Factory extends ConnectorTagFactory { Tag5F25Factory() { super(Tag5F25::new); } }
final class Tag8FFactory extends ConnectorTagFactory { Tag8FFactory() { super(Tag8F::new); } }
final class Tag9F70Factory extends ConnectorTagFactory { Tag9F70Factory() { super(Tag9F70::new); } }
final class Tag9F71Factory extends ConnectorTagFactory { Tag9F71Factory() { super(Tag9F71::new); } }
final class Tag9F72Factory extends ConnectorTagFactory { Tag9F72Factory() { super(Tag9F72::new); } }
final class Tag9F73Factory extends ConnectorTagFactory { Tag9F73Factory() { super(Tag9F73::new); } }
final class Tag9F74Factory extends ConnectorTagFactory { Tag9F74Factory() { super(Tag9F74::new); } }
final class Tag9F75Factory extends ConnectorTagFactory { Tag9F75Factory() { super(Tag9F75::new); } }
final class Tag9F76Factory extends ConnectorTagFactory { Tag9F76Factory() { super(Tag9F76::new); } }
final class Tag9F77Factory extends ConnectorTagFactory { Tag9F77Factory() { super(Tag9F77::new); } }
final class Tag9F78Factory extends ConnectorTagFactory { Tag9F78Factory() { super(Tag9F78::new); } }
final class Tag9F79Factory extends ConnectorTagFactory { Tag9F79Factory() { super(Tag9F79::new); } }
final class Tag9F60And9F61Factory extends ConnectorTagFactory { Tag9F60And9F61Factory() { super(Tag9F60And9F61::new); } }
final class Tag92Factory extends ConnectorTagFactory { Tag92Factory() { super(Tag92::new); } }
final class Tag9F19Factory extends ConnectorTagFactory { Tag9F19Factory() { super(Tag9F19::new); } }
final class TagFF000006Factory extends ConnectorTagFactory { TagFF000006Factory() { super(TagFF000006::new); } }
