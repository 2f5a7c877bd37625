-- Tabelle dell'archivio e utenti iniziali; eseguito a ogni connessione.
create table if not exists utente (
    nomeutente varchar(50) primary key,
    password varchar(50) not null,
    ruolo varchar(20) not null
);
create table if not exists proprietario (
    id bigint auto_increment primary key,
    codicefiscale varchar(50) not null unique,
    nome varchar(100),
    cittadiresidenza varchar(100),
    annopatente int not null
);
create table if not exists automobile (
    id bigint auto_increment primary key,
    targa varchar(20) not null unique,
    modello varchar(100),
    cilindrata int not null,
    proprietario bigint references proprietario (id)
);
merge into utente key (nomeutente) values ('admin', 'admin', 'amministratore');
merge into utente key (nomeutente) values ('utente', 'utente', 'utente');
